/*
 * Reads frames from a FrameConnection's channel in a loop and hands each one to the connection's
 * frame queue. The loop stops when the scope is cancelled, the channel closes or a read yields
 * null. Any exception also ends it: the listed cancellation, interrupt, closed-channel and
 * needs-read exceptions are only logged, while other throwables may be reported and passed on as
 * errors. After the loop, the channel, the frame queue and the error queue are closed in that
 * order. Log texts come from a companion table of masked strings that is decoded on first use and
 * cached.
 */
package com.intellij.platform.split.connection.buffer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException
import java.io.IOException
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

internal class ConnectionLoop (
  private val connection: FrameConnection) {

  suspend fun run(scope: CoroutineScope) {
    // Keeps only the low 32 bits of the literal; it is passed as f to every decode call, so it
    // takes part in both the table index and the stream key.
    val seed = 61786825762763L.toInt()
    val log = FrameConnection.LOG

    log.info(connection.name + decode(-573767463, 573746818, seed))
    try {
      // Both checks run before each read, so a cancelled scope or a closed channel stops the loop
      // without another read.
      while (scope.isActive && connection.channel.isOpen) {
        val frame = connection.readFrame()
        // A null frame ends the loop after a log line, and the cleanup below still runs.
        if (frame == null) {
          log.info(connection.name + decode(-573767464, -573738825, seed))
          break
        }
        connection.enqueueFrame(frame)
      }
    }
    catch (_: CancellationException) {
      log.info(connection.name + decode(-573767461, -573758120, seed))
    }
    catch (_: ClosedByInterruptException) {
      log.info(connection.name + decode(-573767462, 573750201, seed))
    }
    catch (_: InterruptedException) {
      log.info(connection.name + decode(-573767459, 573749663, seed))
    }
    catch (_: ClosedChannelException) {
      log.info(connection.name + decode(-573767460, 573764666, seed))
    }
    catch (_: NeedsReadException) {
      log.info(connection.name + decode(-573767457, 573765959, seed))
    }
    catch (err: Throwable) {
      val msg = err.message
      log.info(connection.name + decode(-573767458, -573756523, seed) + msg)
      // Throwables with a null message, or a message containing the decoded marker text, are only
      // logged and never enqueued.
      if (msg != null && !msg.contains(decode(-573767471, 573752680, seed))) {
        // Only throwables that are not IOExceptions are logged at error level, but both kinds are
        // passed to enqueueError.
        if (err !is IOException) {
          log.error(connection.name + decode(-573767472, -573736867, seed) + msg, err)
        }
        log.info(connection.name + decode(-573767469, 573744895, seed) + msg)
        connection.enqueueError(err)
      }
    }

    // Each close has its own try with an empty catch, so a failure in one step does not skip the
    // later ones.
    try {
      val hc = connection.channel.hashCode()
      val open = connection.channel.isOpen
      log.info(connection.name + decode(-573767470, 573758357, seed) + hc + decode(-573767467, -573753517, seed) + open + "")
      connection.channel.close()
    }
    catch (_: Throwable) {
    }

    try {
      log.info(connection.name + decode(-573767468, -573734994, seed))
      // Closes the frame queue's channel with no cause.
      connection.frameQueue.channel().close(null)
    }
    catch (_: Throwable) {
    }

    try {
      log.info(connection.name + decode(-573767465, 573765020, seed))
      connection.errorQueue.channel().close(null)
    }
    catch (_: Throwable) {
    }
  }

  companion object {
    private val SBOX = intArrayOf(0xA6, 0x51, 0xBD, 0x5C, 0xDC, 0x92, 0x56, 0x83, 0xE4, 0xED, 0x52, 0x09, 0x6F, 0xBC, 0xA9, 0x25, 0xC0, 0x7A, 0x6A, 0xDE, 0x1E, 0x50, 0xEB, 0xFA, 0x85, 0x66, 0x2E, 0x04, 0x24, 0x7E, 0x0E, 0xFC, 0x6D, 0x18, 0x22, 0xF4, 0x5E, 0xE3, 0xF2, 0xC4, 0xD3, 0x4E, 0xB1, 0x1D, 0x19, 0xD1, 0x76, 0xCC, 0x69, 0xAF, 0xB8, 0x4A, 0xE1, 0x14, 0x5B, 0x12, 0x99, 0x7D, 0x5A, 0x6C, 0x79, 0xCD, 0xC8, 0xA3, 0xF8, 0xC2, 0x31, 0xD9, 0xCE, 0xD8, 0x3C, 0xBB, 0x5F, 0x96, 0x11, 0x05, 0x23, 0x40, 0xE7, 0xF6, 0x91, 0x3A, 0x7B, 0xD7, 0x5D, 0x0F, 0xBF, 0x30, 0x75, 0x62, 0x4D, 0x57, 0xDA, 0x3F, 0x01, 0x4F, 0xA0, 0x0D, 0xC6, 0x77, 0x35, 0xFE, 0xE6, 0xB7, 0x95, 0x94, 0xC3, 0xC7, 0xFD, 0xAE, 0x16, 0x38, 0x1A, 0xBE, 0x68, 0x2D, 0x27, 0x70, 0x34, 0x87, 0x13, 0x43, 0x6B, 0x08, 0x81, 0x10, 0x8D, 0xAC, 0x8B, 0xF5, 0xA4, 0x42, 0x54, 0x9E, 0x8E, 0x26, 0x2A, 0xA8, 0x32, 0x65, 0x89, 0xF7, 0x9F, 0x48, 0x49, 0x28, 0x9D, 0xCF, 0xE8, 0xD5, 0xC9, 0x39, 0xF1, 0xB0, 0xAA, 0xE5, 0xB9, 0x0C, 0xE0, 0x73, 0xFF, 0x41, 0xCA, 0x00, 0xA1, 0x44, 0xDD, 0x78, 0x74, 0xEC, 0x1B, 0x82, 0x07, 0x60, 0xB4, 0x37, 0xD4, 0x2C, 0x8A, 0x7F, 0x03, 0x1F, 0x2B, 0xB5, 0x20, 0x4B, 0x93, 0x98, 0x67, 0xEE, 0x97, 0xA5, 0x64, 0x47, 0xEF, 0x9A, 0x3D, 0xA7, 0xCB, 0xF3, 0x6E, 0xAB, 0x45, 0x46, 0x55, 0x21, 0x02, 0xDB, 0xD2, 0xE2, 0x06, 0x0B, 0x61, 0xA2, 0xB2, 0xC5, 0x59, 0x17, 0x3E, 0x2F, 0x58, 0xBA, 0x8C, 0x86, 0x90, 0x53, 0x9C, 0x0A, 0xD0, 0x8F, 0xDF, 0x7C, 0xE9, 0x3B, 0xFB, 0x63, 0xC1, 0x72, 0xD6, 0x1C, 0x9B, 0xB3, 0x88, 0x29, 0xB6, 0x4C, 0xF0, 0x36, 0xAD, 0x84, 0x33, 0x80, 0x15, 0x71, 0xF9)
    private val XOR_KEYS = intArrayOf(58, 105, 91, 95, 116, 114, 11)
    /**
     * Sixteen slots are filled by two unpack calls, and the second call starts at the slot
     * returned by the first.
     */
    private val strings: Array<String?> = arrayOfNulls<String>(16).also {
      val count = unpack("", '+'.code, 62, it, 0)
      unpack("", '3'.code, 78, it, count)
    }
    /**
     * A cache parallel to strings, where each slot holds the decoded form of the entry at the same
     * index.
     */
    private val decoded: Array<String?> = arrayOfNulls(16)

    // Splits a length-prefixed blob into table entries, unmasking each one; returns the next free slot.
    private fun unpack(blob: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
      // Each entry's characters are XORed with mask xor XOR_KEYS[j % 7]. The character after each
      // entry gives the next entry's length.
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (mask xor XOR_KEYS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        table[count++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) return count
        length = blob[pos].code
        pos++
      }
    }
  }

  // Lazily decodes and caches a table entry; d selects the entry, e and f form the stream key.
  private fun decode(
    d: Int, e: Int, f: Int,
  ): String {
    // Only the low 16 bits of d xor f xor 0x2712 are used as the index into both arrays.
    val X = d xor f xor 0x2712
    val x = X and 0xFFFF
    if (decoded[x] == null) {
      val t = strings[x]!!
      val chs = t.toCharArray()
      val skey = if (chs[0].code and 0xFF < SBOX.size) SBOX[chs[0].code and 0xFF] else 234
      // For example, if (e xor f) is 0x1234, r starts from 0x34 and g from 0x12. Each has skey
      // subtracted and is wrapped back into 0..255.
      var r = ((e xor f) and 0xFF) - skey
      if (r < 0) r += 256
      var g = (((e xor f) and 0xFFFF) ushr 8) - skey
      if (g < 0) g += 256

      // Even and odd positions use separate running keys. After each character, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so 0x01 rotates to 0x20.
      for (i in chs.indices) {
        val c = chs[i]
        if (i % 2 == 0) {
          chs[i] = (c.code xor r).toChar()
          r = ((r ushr 3) or (r shl 5)) xor chs[i].code
          r = r and 0xFF
        }
        else {
          chs[i] = (c.code xor g).toChar()
          g = ((g ushr 3) or (g shl 5)) xor chs[i].code
          g = g and 0xFF
        }
      }

      decoded[x] = String(chs).intern()
    }

    return decoded[x]!!
  }
}
