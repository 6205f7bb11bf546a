/*
 * Reacts to link events by stopping, starting or redirecting the single tracked connection
 * process, and logs each outcome. A Disconnect cancels the current process and clears it. A
 * NewConnection either starts a connection through ConnectionStarter or, if a process is still
 * active, hands it the new URL through its state flow. The caller owns the lastConnection and
 * lastLink holders, which carry state between events. Log text comes from encoded tables in the
 * companion, filled once at class init and decoded per entry on first use.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.x.s
import com.jetbrains.thinclient.connection.ConnectionStarter
import com.jetbrains.thinclient.connection.ConnectionState
import com.jetbrains.thinclient.connection.client.lifecycle.ClientLifecycle
import com.jetbrains.thinclient.session.ClientSession
import com.jetbrains.thinclient.connection.session.ComponentRef
import com.jetbrains.thinclient.connection.session.Refused
import com.jetbrains.thinclient.connection.session.Stopped
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Watches the link's received tracker events and manages the connection accordingly. */
internal class TrackerCollector(
  private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val loop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<LinkEvent> {
  /**
   * Under the usual Flow contract emit is not called concurrently, so the cancelAndJoin below also
   * holds back the next event until the old process has finished.
   */
  override suspend fun emit(request: LinkEvent) {
    when (request) {
      is LinkConnectionLoop.Disconnect -> {
        LinkConnectionLoop.logger.info(decodeString(-1093568893, -1093566663, -1093587414))
        // Joining before clearing means a later NewConnection never sees a half-stopped process;
        // with no process stored this line does nothing, and the null that follows makes the next
        // NewConnection start a fresh one.
        lastConnection.element?.job?.cancelAndJoin()
        lastConnection.element = null
        return
      }
      is LinkConnectionLoop.NewConnection -> {
        val url = request.url
        // lastLink remembers the URL, so the call below runs only when the URL changes, not on
        // every repeated event for the same link.
        if (lastLink.element != url) {
          s.Y().x(false)
          lastLink.element = url
        }

        // Start a new connection or redirect existing
        val currentConnection = lastConnection.element
        // A completed or cancelled job counts as no connection, so a new one is started; only a
        // still-active job is redirected in the else branch.
        if (currentConnection == null || !currentConnection.job.isActive) {
          val arguments = ConnectionFlowArguments(
            loop.userName,
            url,
          )
          // Of the four outcomes only ClientSession keeps the loop alive; Stopped, Refused and
          // ComponentRef all log and then terminate the loop.
          when (val activeConnection = ConnectionStarter.connect(arguments)) {
            is Stopped -> {
              val logger = LinkConnectionLoop.logger
              // The lifecycle's termination status is appended to the log line so the reason for
              // stopping is recorded.
              val status = ClientLifecycle.current().termination().Y()
              logger.info(decodeString(-1093568896, 1093589015, -1093587414) + status)
              loop.terminate()
            }
            is Refused -> {
              LinkConnectionLoop.logger.error(decodeString(-1093568889, -1093567892, -1093587414) + url)
              loop.terminate()
            }
            is ComponentRef -> {
              // Both builds are written into a single error line before the loop is terminated.
              val compatibleUIComponentBuild = activeConnection.clientBuild()
              val serverComponentBuild = activeConnection.serverBuild()

              LinkConnectionLoop.logger.error(
                decodeString(-1093568890, 1093581936, -1093587414) +
                  compatibleUIComponentBuild +
                  decodeString(-1093568891, -1093598264, -1093587414) +
                  serverComponentBuild
              )
              loop.terminate()
            }
            is ClientSession -> {
              LinkConnectionLoop.logger.info(decodeString(-1093568892, 1093586656, -1093587414))
              // The same flow instance is stored in the process and passed to runConnection, which
              // is how the redirect branch can later change the URL of a running connection.
              val urlFlow = MutableStateFlow(ConnectionState(url))
              lastConnection.element = LinkConnectionLoop.ConnectionProcess(
                urlFlow,
                scope.launch(CoroutineName(decodeString(-1093568885, 1093579234, -1093587414))) {
                  runConnection(loop, urlFlow, activeConnection)
                },
              )
            }
          }
        } else {
          // The running process is kept; only the value in its URL flow is replaced, and both the
          // old and the new URL are logged.
          val currentUrl = currentConnection.urlFlow.value.uri
          LinkConnectionLoop.logger.info(decodeString(-1093568894, 1093577497, -1093587414) + currentUrl + decodeString(-1093568895, -1093568145, -1093587414) + url)
          currentConnection.urlFlow.value = ConnectionState(url)
        }
      }
    }
  }

  private companion object {
    /**
     * Both arrays share one index; decodedStrings caches the decoded form of the entry at the same
     * position in encodedStrings.
     */
    private val encodedStrings = arrayOfNulls<String?>(10)

    private val decodedStrings = arrayOfNulls<String?>(10)

    /**
     * Indexed by the low byte of an entry's first character, so every lookup value lies in 0..255.
     */
    private val SHIFTS = intArrayOf(
      101,
      192,
      142,
      217,
      121,
      94,
      76,
      107,
      211,
      83,
      54,
      161,
      111,
      162,
      103,
      247,
      200,
      100,
      75,
      139,
      61,
      235,
      43,
      3,
      118,
      163,
      65,
      39,
      69,
      250,
      212,
      72,
      188,
      242,
      185,
      126,
      23,
      240,
      15,
      223,
      1,
      166,
      66,
      222,
      169,
      143,
      131,
      238,
      67,
      214,
      177,
      174,
      91,
      35,
      138,
      17,
      56,
      49,
      232,
      203,
      119,
      191,
      137,
      202,
      86,
      30,
      84,
      155,
      99,
      36,
      210,
      180,
      12,
      117,
      106,
      146,
      96,
      215,
      93,
      13,
      183,
      205,
      10,
      150,
      135,
      48,
      197,
      190,
      82,
      81,
      19,
      63,
      159,
      71,
      85,
      239,
      52,
      6,
      0,
      50,
      243,
      152,
      132,
      31,
      147,
      175,
      182,
      129,
      181,
      170,
      9,
      46,
      97,
      206,
      45,
      16,
      20,
      79,
      219,
      57,
      53,
      116,
      38,
      90,
      62,
      229,
      201,
      114,
      80,
      88,
      60,
      128,
      151,
      230,
      134,
      21,
      112,
      140,
      178,
      144,
      29,
      231,
      179,
      148,
      167,
      115,
      27,
      253,
      172,
      51,
      73,
      44,
      198,
      195,
      249,
      87,
      221,
      32,
      33,
      55,
      26,
      7,
      194,
      153,
      157,
      193,
      104,
      189,
      216,
      255,
      59,
      70,
      98,
      141,
      42,
      37,
      160,
      224,
      158,
      245,
      241,
      18,
      234,
      120,
      204,
      154,
      130,
      4,
      228,
      47,
      208,
      110,
      123,
      209,
      41,
      95,
      122,
      220,
      2,
      40,
      187,
      227,
      244,
      171,
      74,
      133,
      226,
      237,
      68,
      24,
      156,
      196,
      125,
      186,
      89,
      58,
      173,
      236,
      246,
      233,
      78,
      184,
      218,
      213,
      225,
      248,
      5,
      252,
      113,
      207,
      124,
      109,
      22,
      168,
      164,
      149,
      127,
      34,
      108,
      102,
      105,
      145,
      251,
      136,
      28,
      64,
      176,
      77,
      25,
      14,
      165,
      254,
      92,
      199,
      11,
      8
    )

    /**
     * Applied cyclically by character position modulo 7.
     */
    private val CHUNK_MASKS = intArrayOf(110, 91, 68, 60, 107, 52, 22)

    init {
      // The count from the first call is the start index of the second, so both tables are stored
      // one after the other in encodedStrings.
      val count = unpackStrings("", 54, 40, 0)
      unpackStrings("", 15, 95, count)
    }

    // Splits a packed table into chunks; every chunk after the first is preceded by its length.
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, start: Int): Int {
      // The first chunk has a given length and each later length is read from the character just
      // before its chunk; with firstLength 54 the first chunk is characters 0..53, the length sits
      // at 54 and the next chunk starts at 55.
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        encodedStrings[count++] = unmaskChunk(packed.substring(offset, offset + length), key)
        offset += length
        if (offset >= packed.length) break
        length = packed[offset].code
        offset++
      }
      return count
    }

    private fun unmaskChunk(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        // Every character is XORed with key xor a cycling mask; at index 8 with key 40 the mask is
        // CHUNK_MASKS[1] = 91, and 40 xor 91 = 115.
        chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    // Decodes one table entry on first use and caches the result.
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The id and key together select the slot; for the Disconnect call, -1093568893 xor
      // -1093587414 leaves 0x58a9, which the constant cancels to index 0.
      val index = (id xor key xor 0x58a9) and 0xffff
      val cached = decodedStrings[index]
      if (cached != null) return cached
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Each byte of seed xor key, reduced by the shift and wrapped into 0..255, becomes one
      // starting key; low byte 10 with shift 30 gives -20 and then 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits (0x01 becomes 0x20) and then mixed with
          // the decoded character, so characters of the same parity must be decoded in order from
          // the start.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Once stored, later calls for this index return the cached string straight away and skip
      // the decoding.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
