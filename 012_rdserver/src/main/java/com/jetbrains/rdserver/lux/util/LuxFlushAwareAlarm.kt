/*
 * Runs a repeating check on a Swing-backed adapter: if draw operations are collected but no flush
 * has been reported for longer than an interval, it logs the window's painting state, can reset
 * parts of it and can force a flush. Settings are read once from system properties whose names
 * come from a string table decoded when the class loads. notifyFlush stamps the time of the last
 * flush. inspect compares that stamp with the adapter's counters and then reschedules itself
 * through the Alarm until the alarm is disposed.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.util

import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.Alarm
import com.jetbrains.rd.platform.codeWithMe.lux.util.setField
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.sun.java.swing.SwingUtilities3
import java.time.Instant
import javax.swing.RepaintManager
import javax.swing.RootPaneContainer
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

// Periodically inspects the adapter: if draw operations were collected, but no flush happened for longer
// than the configured interval, a warning with the state of the window is logged.
//
// Optionally the alarm tries to recover the window (repaint manager, buffer strategy, vsync, root pane flag)
// and forces a flush.
@Suppress("KotlinConstantConditions")
class LuxFlushAwareAlarm(private val adapter: LuxComponentAdapter)
    : Alarm(adapter.disposable) {

  /**
   * Shared by all instances; every setting is read once per class load, so changing a system
   * property later has no effect.
   */
  companion object {
    // Key bytes used when decrypting the string table entries.
    private val decryptShifts = intArrayOf(
      65, 138, 246, 196, 171, 114, 26, 127, 33, 230,
      49, 186, 57, 251, 178, 198, 16, 154, 70, 165,
      12, 199, 167, 210, 177, 166, 184, 157, 146, 153,
      247, 117, 44, 189, 137, 71, 193, 231, 235, 179,
      34, 88, 225, 59, 155, 226, 160, 67, 39, 75,
      19, 53, 90, 197, 168, 32, 182, 21, 220, 18,
      185, 76, 82, 91, 187, 241, 238, 17, 2, 0,
      181, 207, 92, 23, 79, 203, 223, 195, 29, 156,
      24, 151, 123, 218, 148, 46, 204, 38, 50, 162,
      135, 163, 108, 86, 232, 7, 219, 192, 31, 158,
      45, 113, 9, 5, 194, 173, 115, 62, 240, 188,
      121, 152, 28, 83, 215, 216, 212, 236, 54, 69,
      221, 105, 222, 140, 149, 120, 255, 93, 217, 183,
      74, 201, 4, 104, 250, 100, 169, 249, 143, 52,
      244, 144, 37, 128, 237, 77, 87, 245, 136, 13,
      134, 252, 8, 41, 180, 242, 159, 141, 36, 66,
      55, 133, 213, 72, 164, 253, 150, 6, 190, 25,
      176, 98, 227, 94, 208, 85, 229, 58, 122, 145,
      205, 42, 95, 68, 97, 119, 202, 191, 22, 20,
      161, 63, 109, 61, 130, 142, 3, 110, 101, 30,
      174, 254, 60, 99, 172, 43, 40, 132, 139, 206,
      14, 233, 214, 11, 80, 131, 124, 27, 106, 125,
      78, 107, 116, 170, 47, 118, 224, 239, 96, 147,
      15, 234, 48, 89, 81, 129, 64, 103, 175, 200,
      126, 35, 10, 209, 56, 111, 51, 84, 73, 102,
      248, 1, 228, 112, 243, 211,
    )

    // Strings are stored encrypted and decrypted on first use.
    private val encryptedStrings: Array<String?> = decodeStringTable()
    /**
     * Cache of decoded strings, one per table slot; a slot is filled on first request and reused
     * afterwards.
     */
    private val decryptedStrings = arrayOfNulls<String>(40)

    private val FLUSH_AWARE_ENABLED_KEY = decryptString(655724420, -655748612, 10251431209433L.toInt())
    private val FLUSH_AWARE_INFORM_KEY = decryptString(655724421, 655721162, 10251431209433L.toInt())
    private val FLUSH_AWARE_INTERVAL_KEY = decryptString(655724418, -655744288, 10251431209433L.toInt())
    private val FLUSH_AWARE_FIRST_FLUSH_DELAY_KEY = decryptString(655724419, -655737125, 10251431209433L.toInt())
    private val FLUSH_AWARE_FORCE_FLUSH_KEY = decryptString(655724416, -655729472, 10251431209433L.toInt())
    private val FLUSH_AWARE_AUTO_RECOVERY = decryptString(655724417, 655748468, 10251431209433L.toInt())

    /**
     * An absent property yields true, while any value other than a case-insensitive "true" yields
     * false.
     */
    private val flushAwareEnabled = System.getProperty(decryptString(655743210 - 18733, -655743210 - 3927, 10251431209433L.toInt()))?.toBoolean() ?: true
    private val flushAwareInformEnabled = System.getProperty(decryptString(655743210 - 18736, 655743210 - 9132, 10251431209433L.toInt()))?.toBoolean() ?: true

    /**
     * Values that cannot be parsed as an int fall back to the default, for example 100 ms for the
     * check interval.
     */
    private val flushAwareIntervalMs = System.getProperty(decryptString(655743210 - 18735, 655743210 - 1345, 10251431209433L.toInt()))?.toIntOrNull() ?: 100
    private val flushAwareFirstFlushDelayMs = System.getProperty(decryptString(655743210 - 18738, 655743210 - 19455, 10251431209433L.toInt()))?.toIntOrNull() ?: 2_000
    private val flushAwareForceFlush = System.getProperty(decryptString(655743210 - 18737, -655743210 - -6943, 10251431209433L.toInt()))?.toBoolean() ?: true
    private val flushAwareAutoRecovery = System.getProperty(decryptString(655743210 - 18788, -655743210 - -11030, 10251431209433L.toInt()))?.toBoolean() ?: true

    private val logger = Logger.getInstance(LuxFlushAwareAlarm::class.java)

    /**
     * Splits each blob into chunks: the character before a chunk gives its length, and each
     * character is XORed with salt xor a mask chosen by its position modulo 7. The result is
     * stored as the next table entry.
     */
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(40)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      var chunkLength = 7
      var salt = 127
      var pos = -1
      var firstBlob = true
      // pos starts at -1, so the increment at the top of the loop lands on the first chunk and, on
      // later passes, steps over the length character.
      while (true) {
        pos++
        val chars = blob.substring(pos, pos + chunkLength).toCharArray()
        for (i in chars.indices) {
          val mask = when (i % 7) {
            0 -> 99
            1 -> 127
            2 -> 25
            3 -> 13
            4 -> 5
            5 -> 42
            else -> 20
          }
          chars[i] = (chars[i].code xor (salt xor mask)).toChar()
        }
        table[count++] = String(chars).intern()
        pos += chunkLength
        // If characters remain, the one at pos holds the next chunk's length; otherwise the code
        // moves on to the second blob or stops.
        if (pos < blobLength) {
          chunkLength = blob[pos].code
          continue
        }
        // Exactly two blobs are read: the second pass resets pos and uses its own starting chunk
        // length and salt.
        if (!firstBlob) break
        firstBlob = false
        blob = ""
        blobLength = blob.length
        chunkLength = 25
        salt = 46
        pos = -1
      }
      return table
    }

    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // Folds index and seed to a 16-bit slot, which must fall below 40 to index both tables.
      val slot = (index xor seed xor 0xffffe67f.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first encrypted character selects a shift from the 256-entry table through its low
        // byte.
        val shift = decryptShifts[chars[0].code and 0xff]
        val mixed = key xor seed
        // Subtracts the shift modulo 256, e.g. low byte 10 and shift 30 give -20, then 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // Same as the even key, but it uses the second byte of mixed; even and odd positions use
        // separate running keys.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the key right by 3 within 8 bits and mixes in the decoded character, e.g.
            // key 1 becomes 32 before the XOR, so every decoded character changes the next key.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  /**
   * Starts at construction, so the first check measures from creation until notifyFlush is called.
   */
  private var lastFlushTime: Instant = Instant.now()

  init {
    val isFlushAwareAllowed = isFlushAwareAllowed()

    // The first check waits for the longer start-up delay, 2000 ms by default; after that, inspect
    // reschedules at the regular interval.
    if (isFlushAwareAllowed && flushAwareEnabled) {
      // the first inspection runs after the initial delay
      schedule(flushAwareFirstFlushDelayMs)
    }
  }

  /**
   * Called to record the time of a flush; inspect uses the gap since this call.
   */
  fun notifyFlush() {
    lastFlushTime = Instant.now()
  }

  private fun inspect() {
    val seed = 122017694327017L.toInt()
    val isFlushInspectionActive = isFlushInspectionActive()
    // Milliseconds since the last notifyFlush, e.g. 150 ms with the default 100 ms interval counts
    // as stalled.
    val lastFlush = Instant.now().toEpochMilli() - lastFlushTime.toEpochMilli()
    val ops = adapter.drawOperationsCollected()
    // The adapter must be bound, have pending operations and be past the interval; otherwise this
    // pass only reschedules.
    if (!isFlushInspectionActive && adapter.isBound && ops > 0 && lastFlush > flushAwareIntervalMs) {
      val window = adapter.window
      // Requires the window to implement RootPaneContainer for this cast.
      val root = (window as RootPaneContainer).rootPane
      // Reads a repaint-manager property by reflection, selected by a table string, and keeps only
      // its runtime class's simple name; the non-null assertion fails if that property is absent
      // or holds null.
      val rdm = RepaintManager.currentManager(window)!!
      val managerPropertyName = decryptString(-1968409260 - 11968, -1968409260 - 13129, seed)
      @Suppress("UNCHECKED_CAST")
      val drawOps = (rdm::class.memberProperties.find { it.name == managerPropertyName } as? KProperty1<Any, *>)
        ?.also { it.isAccessible = true }?.get(rdm)!!.javaClass.name.split(".").last()
      val bufferStrategy = window.bufferStrategy
      val isVsyncRequested = SwingUtilities3.isVsyncRequested(window)
      // Null when the root pane is null or the reflected property is missing or not a Boolean.
      val forcedFlush = root?.run {
        val rootPropertyName = decryptString(-1968409260 - 11970, 1968409260 + 19386, seed)
        @Suppress("UNCHECKED_CAST")
        (this::class.memberProperties.find { it.name == rootPropertyName } as? KProperty1<Any, *>)
          ?.also { it.isAccessible = true }?.get(this) as? Boolean
      }

      if (flushAwareInformEnabled) {
        val forceFlushNote = when {
          flushAwareForceFlush -> decryptString(-1968409260 - 11969, -1968409260 - -1895, seed)
          else -> ""
        }
        // Joins table strings with the measured values; trimIndent removes their common leading
        // whitespace before the warning is logged.
        val informMsg = (decryptString(-1968409260 - 11972, 1968409260 + 4223, seed) + lastFlush +
                         decryptString(-1968409260 - 11971, 1968409260 + 25139, seed) + ops +
                         decryptString(-1968409260 - 11958, -1968409260 - -1615, seed) + forceFlushNote +
                         decryptString(-1968409260 - 11957, -1968409260 - 11052, seed) + drawOps +
                         decryptString(-1968409260 - 11960, 1968409260 + 8467, seed) + bufferStrategy +
                         decryptString(-1968409260 - 11959, 1968409260 + 16294, seed) + isVsyncRequested +
                         decryptString(-1968409260 - 11962, -1968409260 - 2671, seed) + forcedFlush +
                         decryptString(-1968409260 - 11961, 1968409260 + 15611, seed)).trimIndent()
        logger.warn(informMsg)
      }

      // Each recovery step logs first and acts only when the state read above calls for it.
      if (flushAwareAutoRecovery) {
        logger.info(decryptString(-1968409260 - 11964, -1968409260 - 5575, seed))
        logger.info(decryptString(-1968409260 - 11963, 1968409260 + 15857, seed))

        // When the reflected class name differs from the expected table string, a new instance of
        // a class named in the table is built through its no-argument constructor and written into
        // the repaint manager.
        if (drawOps != decryptString(-1968409260 - 11982, -1968409260 - 23081, seed)) {
          logger.info(decryptString(-1968409260 - 11981, -1968409260 - 14129, seed))

          // recreate draw operations
          val createDrawOps = Class.forName(decryptString(-1968409260 - 11984, -1968409260 - 28647, seed))
            .getDeclaredConstructor().also { it.isAccessible = true }
            .newInstance()
          rdm.setField(decryptString(-1968409260 - 11983, -1968409260 - 27405, seed), createDrawOps)
        }

        logger.info(decryptString(-1968409260 - 11986, 1968409260 - 226, seed))
        // recreate buffer strategy
        if (bufferStrategy == null) {
          logger.info(decryptString(-1968409260 - 11985, -1968409260 - 1106, seed))
          // Creates a strategy with two buffers only when the window has none.
          window.createBufferStrategy(2)
        }

        logger.info(decryptString(-1968409260 - 11988, -1968409260 - 28587, seed))
        // Requests vsync for the window only if it is not requested already.
        if (!isVsyncRequested) {
          logger.info(decryptString(-1968409260 - 11987, -1968409260 - 21648, seed))
          SwingUtilities3.setVsyncRequested(window, true)
        }

        // Forced flush
        logger.info(decryptString(-1968409260 - 11974, -1968409260 - 4610, seed))
        // Only an explicit false qualifies; null skips this step, and a non-null value implies
        // root was non-null.
        if (forcedFlush == false) {
          logger.info(decryptString(-1968409260 - 11973, 1968409260 + 23285, seed))
          root.setField(decryptString(-1968409260 - 11976, 1968409260 + 7876, seed), true)
        }
      }

      // Forcing a flush does not depend on auto-recovery being enabled.
      if (flushAwareForceFlush) {
        adapter.flush()
      }
    }

    // Once the alarm is disposed together with the adapter's disposable, the cycle stops here.
    if (isDisposed) {
      return
    }

    // Re-arms the check, so checks repeat every interval, e.g. at 2000 ms, then 2100 ms and so on.
    schedule(flushAwareIntervalMs)
  }

  private fun schedule(delayMillis: Int) {
    // ModalityState.any() lets the request run while a modal dialog is open.
    addRequest(::inspect, delayMillis, ModalityState.any())
  }
}
