/*
 * Runs one traced connection attempt as a suspend function on a coroutine scope. It first records
 * a zero-length marker span, then opens a span, makes it current and waits for connectAttempt
 * within a timeout under a nested lifetime. If the attempt yields nothing, it logs a warning and
 * stops; otherwise it hands the session info to the confirmation host. Span names and log text
 * come from decode, which reads the string tables that the companion fills when the class is first
 * used.
 */
package com.jetbrains.rdserver.startup

import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.Y.Y.o.J
import com.intellij.platform.split.connection.x.o.Y.r
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime

import io.opentelemetry.api.trace.StatusCode

import java.util.concurrent.CancellationException

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

private class TracedConnectLambda(
  val lifetime: Lifetime,
  val transportType: TransportType,
  val name: String,
  val connector: ConfirmationHost,
  val reconnect: Boolean,
  val protocol: J
) : suspend (CoroutineScope) -> Unit {
  companion object {
    private val CHUNK_MASKS = intArrayOf(62, 52, 73, 100, 74, 17, 118)

    /**
     * A 256-entry table, indexed by the low byte of an entry's first character, giving the seed
     * that decode subtracts from both masks.
     */
    private val SEEDS = intArrayOf(
      98, 81, 91, 60, 134, 232, 23, 136, 36, 199,
      142, 40, 128, 212, 182, 11, 94, 6, 141, 222,
      15, 111, 133, 117, 47, 206, 49, 123, 255, 249,
      3, 216, 19, 211, 230, 189, 37, 100, 32, 30,
      13, 70, 27, 29, 215, 122, 163, 159, 126, 201,
      67, 161, 140, 190, 193, 185, 237, 39, 210, 31,
      158, 34, 120, 221, 192, 228, 229, 24, 63, 233,
      166, 1, 157, 124, 16, 22, 238, 103, 194, 139,
      119, 96, 176, 135, 234, 160, 245, 183, 239, 235,
      76, 18, 56, 52, 8, 244, 115, 53, 42, 147,
      247, 144, 58, 226, 107, 83, 152, 155, 5, 164,
      154, 252, 2, 168, 167, 250, 9, 28, 74, 44,
      254, 0, 178, 61, 82, 14, 65, 223, 145, 174,
      203, 248, 45, 48, 165, 231, 153, 55, 207, 59,
      125, 118, 191, 99, 197, 171, 208, 50, 46, 246,
      89, 54, 129, 214, 73, 213, 162, 241, 180, 92,
      148, 51, 209, 205, 131, 198, 17, 87, 175, 169,
      97, 218, 75, 173, 116, 4, 184, 64, 113, 57,
      88, 93, 151, 66, 172, 156, 186, 68, 62, 72,
      227, 243, 150, 80, 251, 143, 121, 181, 204, 149,
      179, 188, 110, 38, 224, 20, 86, 10, 170, 26,
      85, 236, 112, 217, 253, 102, 84, 200, 35, 101,
      137, 187, 109, 130, 78, 25, 106, 7, 90, 108,
      225, 33, 242, 146, 12, 79, 69, 95, 114, 127,
      77, 104, 177, 138, 132, 71, 195, 196, 43, 219,
      105, 21, 41, 220, 202, 240
    )

    /**
     * The second unpack starts at the count returned by the first, so its entries follow on in the
     * same eight slots.
     */
    private val encodedStrings = arrayOfNulls<String>(8).also {
      val count = unpack("", 33, 67, it, 0)
      unpack("", 20, 123, it, count)
    }

    /**
     * Cache indexed like encodedStrings, so each entry is decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(8)

    // Splits a packed block into chunks, each followed by the length of the next one, and XORs every chunk
    private fun unpack(packed: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      // The offset walks the packed string: a chunk of length 3 covers positions 0 to 2, the
      // character at 3 gives the next length, and the next chunk starts at 4.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        var j = 0
        do {
          // Each character is XORed with the key and a mask cycled by position, so position 9 uses
          // CHUNK_MASKS[2], which is 73.
          chars[j] = (chars[j].code xor (key xor CHUNK_MASKS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        into[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          // Returns the next free slot, for a following call to continue from.
          return count
        }
        length = packed[offset].code
        offset++
      }
    }

    private fun decode(id: Int, salt: Int, key: Int): String {
      val index = (id xor key xor 0xfffff6dd.toInt()) and 0xffff

      if (decodedStrings[index] == null) {
        val charArray = encodedStrings[index]!!.toCharArray()

        // Only the low byte of the first character is used, which keeps the lookup within the
        // table's 256 entries.
        val seed = SEEDS[charArray[0].code and 0xff]
        val mixed = salt xor key

        // The mask wraps back into 0..255: a low byte of 10 with a seed of 98 gives -88, then 168.
        var mask1 = (mixed and 0xff) - seed
        if (mask1 < 0) {
          mask1 += 256
        }

        var mask2 = ((mixed and 0xffff) ushr 8) - seed
        if (mask2 < 0) {
          mask2 += 256
        }

        // Even positions use mask1 and odd ones mask2, and each mask absorbs the characters it has
        // already decoded, so decoding must run in order from the start.
        for (i in charArray.indices) {
          val c = charArray[i]
          if (i % 2 == 0) {
            charArray[i] = (c.code xor mask1).toChar()
            // rotate the mask right by 3 within a byte and mix in the decoded char
            mask1 = (((mask1 ushr 3) or (mask1 shl 5)) xor charArray[i].code) and 0xff
          } else {
            charArray[i] = (c.code xor mask2).toChar()
            mask2 = (((mask2 ushr 3) or (mask2 shl 5)) xor charArray[i].code) and 0xff
          }
        }

        decodedStrings[index] = String(charArray).intern()
      }
      return decodedStrings[index]!!
    }
  }

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    // Every decode call in this method uses the same key.
    val key = 10768666546799L.toInt()
    val tracer = TelemetryManager.getTracer(RDCT)
    val startName = decode(-1183537998, 1183522483, key)
    // This span ends at once and only marks that an attempt began.
    val endName = tracer.spanBuilder(startName + decode(-1183537997, -1183518046, key)).startSpan()
    endName.end()

    val span = tracer.spanBuilder(startName).startSpan()

    val context = lifetime
    try {
      // use closes the scope on every exit, including the early return and exceptions.
      val scope = span.makeCurrent()
      scope.use {
        val newChildLifetime = context.createNested()
        val connectionTimeout: Duration = r.F().Y()

        // A null result, including a timeout, counts as a failed attempt.
        val sessionInfo = withTimeoutOrNull(connectionTimeout) {
          connectAttempt(receive = protocol, lifetime = newChildLifetime)
        }

        if (sessionInfo == null) {
          logger().warn(
            decode(-1183537994, 1183538369, key) + transportType +
              decode(-1183537993, 1183516656, key) + name +
              decode(-1183537996, 1183545579, key)
          )
          // The span is left without an error status and is still ended in finally.
          return
        }

        // Confirmation uses the outer lifetime, not the nested one created for the attempt.
        connector.confirm(lifetime = lifetime, info = sessionInfo, scheduler = EdtScheduler, reconnect = reconnect)
      }
    } catch (t: Throwable) {
      // Cancellation propagates without marking the span as an error.
      if (t is CancellationException) {
        throw t
      }

      span.setStatus(StatusCode.ERROR)
      throw t
    } finally {
      // Ends the main span on every path.
      span.end()
    }
  }
}
