/*
 * Serves one embedded-browser resource request by forwarding it over the rd protocol and feeding
 * the answer back into CEF. processRequest sends the request through the browser model and stores
 * the returned response model. CEF then reads the headers from that model in getResponseHeaders
 * and pulls the body through readResponse, which fetches one chunk at a time into a shared
 * ByteBuffer. The remote calls are bound to one lifetime, and cancel() ends that lifetime. The
 * companion object decodes and caches the log texts.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import java.nio.ByteBuffer
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

@Suppress("UnstableApiUsage")
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  /**
   * Both startAndAdviseOn calls are bound to this lifetime, so terminating it in cancel() ends the
   * subscriptions that are still waiting.
   */
  private val lifetime = LifetimeDefinition()

  /**
   * Set only in the success branch of processRequest, so getResponseHeaders and readResponse rely
   * on CEF calling them after callback.Continue(); earlier access throws.
   */
  private lateinit var responseModel: RdCefResponse
  /**
   * The registry value is in KiB, with default 16 and bounds 1..1024, so the buffer holds 16384
   * bytes by default and at most 1048576.
   */
  private val packetSize = Registry.intValue(decryptString(2124513630 + 6078, 2124513630 + 21665, 35929525945911L.toInt()), 16, 1, 1024) * 1024
  /**
   * Flipping a fresh buffer sets limit to 0, so remaining() is 0 and the first readResponse goes
   * straight to fetching a chunk.
   */
  private val buffer = ByteBuffer.allocate(packetSize).flip() as ByteBuffer
  /**
   * Becomes true once a fetched chunk leaves the buffer partly empty, which marks that chunk as
   * the last one.
   */
  private var eof = false

  /**
   * Returns true at once; the request is handled asynchronously and resumes through the callback
   * once the remote answer arrives on callbackScheduler.
   */
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decryptString(1410051060 - 18268, -1410051060 + 17635, 134438181370785L.toInt()) + request }

    val rdRequest = RdCefResourceRequest(request.toModel(), frame)

    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, rdRequest) {
      when (it) {
        is RdTaskResult.Success -> {
          responseModel = it.value
          log { decryptString(711841170 + 2893, 711841170 - 14554, 90955234279396L.toInt()) + responseModel.printToString() }

          // A negative status from the remote side aborts the request instead of continuing to the
          // headers.
          if (responseModel.status < 0)
            callback.cancel()
          else
            callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decryptString(1130609820 - 42374, -1130609820 + 39442, 57171440240684L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(-810012600 - 63042, -810143670 + 58500, 15199079179579L.toInt()) }
          callback.cancel()
        }
      }
    }

    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decryptString(1791464760 - 19658, -1791464760 + 26297, 113041035712338L.toInt()) }

    // Copies every field of the stored response model into CEF's response.
    response.setError(CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode))
    response.setStatus(responseModel.status)
    response.setStatusText(responseModel.statusText)
    response.setMimeType(responseModel.mimeType)
    // If a header name repeats, associate keeps only the last value.
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  /**
   * Returns true with data, true with 0 bytes while a chunk is being fetched, or false at end of
   * stream. Example: a 5000-byte chunk in a 16384 buffer sets eof; reads of 4096 return 4096 and
   * then 904, and the next call returns false.
   */
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    val alreadyRead = buffer.remaining()
    if (alreadyRead > 0) {
      val toRead = bytesToRead.coerceAtMost(alreadyRead)
      buffer.get(dataOut, 0, toRead)

      bytesRead.set(toRead)

      log {
        val key = 102858171725451L.toInt()
        decryptString(-1999997130 - 52610, 1999997130 + 40961, key) + toRead +
          decryptString(-1999997130 - 52609, 1999997130 + 41359, key)
      }

      return true
    }

    // Zero bytes with a true result tells CEF to wait for callback.Continue() before calling
    // again.
    bytesRead.set(0)

    if (eof) {
      log { decryptString(-770953740 + 49219, 770953740 - 39706, 6493219647750L.toInt()) }
      return false
    }

    // Clear resets position to 0 and limit to capacity, so the next chunk can be written from the
    // start.
    buffer.clear()

    log { decryptString(-1063370910 - 17968, -1063370910 - 31269, 7270316238338L.toInt()) }
    // Asks for at most the buffer capacity, so a normal chunk fits in one put.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) {
      when (it) {
        is RdTaskResult.Success -> {
          buffer.put(it.value)

          // A chunk that fills the buffer exactly leaves eof false; the next fetch then returns
          // fewer bytes and ends the stream.
          eof = buffer.hasRemaining()
          // Flip switches the buffer to read mode, with limit set to the chunk size.
          buffer.flip()

          log { decryptString(1604690010 - 17484, -1604690010 + 28865, 81103472116540L.toInt()) + eof }

          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decryptString(-960218820 - 63298, -960218820 - 51011, 28367298715343L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(-645257610 + 36072, 645257610 - 26965, 96425665539178L.toInt()) }
          callback.cancel()
        }
      }
    }

    return true
  }

  override fun cancel() {
    log { decryptString(1282388880 + 60252, 1282388880 + 52806, 13710818050523L.toInt()) }
    lifetime.terminate()
  }

  /**
   * The message lambda runs only when debug logging is enabled; each line is prefixed with
   * browserId and requestId.
   */
  private fun log(messageProvider: () -> String) {
    if (!LOG.isDebugEnabled) return
    val key = 132620963388165L.toInt()
    LOG.debug(decryptString(963233430 - 17013, 963233430 + 3087, key) + browserId +
              decryptString(963233430 - 17012, -963233430 + 2892, key) + requestId +
              decryptString(963233430 - 17011, 963233430 - 5803, key) + messageProvider())
  }

  private companion object {
    private val CHUNK_MASK = intArrayOf(40, 73, 118, 67, 15, 69, 95)

    private val KEY_TABLE = intArrayOf(
      68, 21, 253, 228, 189, 55, 137, 14, 41, 148,
      25, 59, 109, 66, 35, 239, 46, 10, 2, 170,
      214, 105, 72, 31, 126, 250, 154, 27, 43, 226,
      172, 71, 167, 183, 166, 218, 104, 184, 217, 248,
      220, 45, 38, 74, 82, 151, 3, 11, 211, 94,
      102, 61, 249, 4, 155, 53, 39, 47, 28, 212,
      103, 225, 251, 135, 157, 115, 227, 238, 152, 210,
      187, 37, 100, 209, 139, 165, 119, 168, 203, 88,
      89, 224, 215, 206, 52, 236, 127, 188, 77, 143,
      156, 231, 200, 237, 198, 118, 145, 30, 141, 201,
      171, 51, 232, 181, 219, 78, 246, 194, 199, 178,
      132, 234, 255, 144, 91, 149, 142, 140, 242, 195,
      162, 15, 213, 29, 64, 22, 107, 84, 54, 24,
      125, 123, 117, 177, 153, 159, 76, 116, 204, 147,
      221, 243, 56, 133, 5, 174, 60, 80, 192, 138,
      120, 108, 193, 12, 131, 96, 222, 175, 18, 20,
      158, 252, 134, 124, 191, 207, 208, 180, 42, 160,
      245, 110, 70, 233, 23, 164, 75, 86, 129, 161,
      90, 87, 81, 26, 121, 16, 122, 190, 196, 34,
      95, 244, 57, 32, 146, 44, 62, 85, 205, 179,
      240, 0, 33, 185, 247, 79, 173, 73, 230, 65,
      163, 83, 8, 150, 49, 106, 101, 128, 50, 235,
      223, 216, 13, 186, 63, 36, 176, 182, 113, 97,
      136, 197, 229, 99, 254, 6, 93, 92, 40, 17,
      67, 69, 169, 112, 1, 202, 241, 48, 19, 114,
      111, 7, 58, 130, 98, 9,
    )

    /**
     * Built once when the companion initialises; decryptString reads entries from it by index.
     */
    private val stringTable: Array<String?> = buildStringTable()
    /**
     * Has the same length as stringTable, with one cache slot per entry.
     */
    private val stringCache = arrayOfNulls<String>(31)

    private fun buildStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(31)
      val count = unpackStrings("", 5, 122, table, 0)
      unpackStrings("", 19, 35, table, count)
      return table
    }

    // Splits the data into length-prefixed chunks, unmasks each one and stores it from the given index on.
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // Each chunk after the first takes its length from the character just before it, and that
      // length character is skipped. The function returns the next free index, so the second call
      // appends after the first.
      var index = start
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // Each character is XORed with the key and a mask entry that cycles every 7 positions.
          chars[i] = (chars[i].code xor (key xor CHUNK_MASK[i % 7])).toChar()
          i++
        } while (i < chars.size)
        target[index++] = String(chars).intern()
        position += length
        if (position >= data.length) return index
        length = data[position].code
      }
    }

    // Decodes one entry of the string table on first use and caches the result.
    private fun decryptString(first: Int, second: Int, salt: Int): String {
      // Only the low 16 bits are used, and the result must fall within the table's 31 entries.
      val index = (first xor salt xor 0x1f29) and 0xffff
      if (stringCache[index] == null) {
        val chars = stringTable[index]!!.toCharArray()
        // The first stored character's low byte picks a shift from KEY_TABLE, and that shift is
        // subtracted from both starting keys.
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = second xor salt
        // Even positions start from the low byte of mixed and odd positions from the next byte;
        // each is wrapped back into 0..255.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and mixes in the decoded character, so each
            // position depends on the one before it of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded result is stored in the cache, so later calls with the same index skip
        // decoding.
        stringCache[index] = String(chars).intern()
      }
      return stringCache[index]!!
    }
  }
}
