/*
 * Adds causality data to outgoing RPC call requests and waits for causality data on incoming call
 * results. On the request side, interceptCallRequest runs withClock and then withPatchEngine. Each
 * step adds one JSON entry to the request's meta map, or returns the request unchanged when its
 * data is unavailable. On the result side, a clock read from the result meta is awaited, and a
 * timeout is rethrown as RpcCausalityTimeout. All meta keys and log texts come from decryptString,
 * which decodes entries of the table that init fills and caches each one after first use.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext

import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import kotlin.coroutines.coroutineContext

internal object ClientCausalityRequestInterceptor : RpcInterceptor {
  /**
   * Holds packed chunks by table index, while decryptedStrings caches the decoded text at the same
   * index; both arrays have ten slots, and decryptString fills the cache lazily.
   */
  private val encryptedStrings: Array<String?>
  private val decryptedStrings: Array<String?>

  // Splits the packed string data into chunks and unmasks each chunk.
  init {
    val strings = arrayOfNulls<String>(10)
    val mask = intArrayOf(45, 49, 15, 25, 13, 51, 16)
    var count = 0
    var data = ""
    var dataLength = data.length
    var chunkLength = 47
    var key = 95
    var position = -1
    var lastPart = false
    // Runs two passes over packed data, with chunk length 47 and key 95 in the first pass and 39
    // and 12 in the second; lastPart makes the loop stop after the second pass is used up.
    while (true) {
      position++
      val chars = data.substring(position, position + chunkLength).toCharArray()
      var i = 0
      do {
        // Each character is XORed with the pass key combined with a seven-entry mask cycled by
        // position.
        chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
        i++
      }
      while (i < chars.size)
      strings[count++] = String(chars).intern()
      position += chunkLength
      if (position < dataLength) {
        // The next chunk's length is the code of the character right after the current chunk, and
        // the position++ at the loop top skips that character; for example, a first chunk covers
        // 0..46, its length comes from index 47 and the next chunk starts at 48.
        chunkLength = data[position].code
        continue
      }
      if (lastPart) {
        break
      }
      data = ""
      dataLength = data.length
      chunkLength = 39
      position = -1
      key = 12
      lastPart = true
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(10)
  }

  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * Nullable serializers let the same object encode a clock on requests and decode a possibly null
   * clock from results.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return request.withClock().withPatchEngine()
  }

  private suspend fun RpcMessage.CallRequest.withClock(): RpcMessage.CallRequest {
    // Converting the Long to Int keeps only its low 32 bits, which become the key passed to
    // decryptString.
    val stringKey = 37426766311036L.toInt()
    // Calls running with WithoutCausalityContextElement get no clock entry.
    if (coroutineContext[WithoutCausalityContextElement] != null) {
      return this
    }
    // db() needs a bound DbContext, so without one the request stays unchanged.
    if (DbContext.isBound()) {
      val clock = db().getClientClock() ?: return this

      val jsonClock = Json.encodeToJsonElement(clockSerializer, clock.compressed())
      // copy with meta plus the pair builds a new request, and an existing entry under the same
      // key is replaced.
      return copy(meta = meta + (decryptString(421258980 + 32079, 421258980 + 15033, stringKey) to jsonClock))
    }
    else {
      return this
    }
  }

  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val stringKey = 79269503694469L.toInt()
    val rdSession = getFrontendSessionOrNull(ApplicationManager.getApplication())
    if (rdSession == null || rdSession.isDisposed) {
      return this
    }

    val messageId = FrontendAsyncRequestExecutor.getInstance(rdSession).lastQueuedRequest
    // A value of -1 marks that no request has been queued, so no patch engine entry is added.
    if (messageId == -1L) {
      return this
    }

    val patchEngineData = PatchEngineSynchronizationData(messageId)
    val jsonPatchEngineData = Json.encodeToJsonElement(patchEngineSerializer, patchEngineData)
    return copy(meta = meta + (decryptString(1587257700 + 23396, 1587257700 + 4235, stringKey) to jsonPatchEngineData))
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val stringKey = 127629554644042L.toInt()
    try {
      // A missing entry or a decoded null returns at once without waiting.
      val clock = result.meta[decryptString(306441660 + 36932, 306441660 + 20838, stringKey)]
                    ?.let { Json.decodeFromJsonElement(clockSerializer, it) } ?: return
      log.trace {
        "${decryptString(306441660 + 36933, -306441660 - 20717, stringKey)}${coroutineContext[Transactor]}" +
        "${decryptString(306441660 + 36934, 306441660 + 5942, stringKey)}$clock"
      }
      // Suspends until the local state has caught up with the received clock; if that takes too
      // long, the catch below handles the resulting timeout exception.
      clock.await()
    }
    catch (t: TimedOutWaitingForClockException) {
      log.warn(t) { displayName + decryptString(306441660 + 36935, -306441660 - 15117, stringKey) }
      // Keeps the timeout as the cause so callers see RpcCausalityTimeout rather than the kernel
      // exception.
      throw RpcCausalityTimeout(decryptString(306441660 + 36944, -306441660 - 24940, stringKey), t)
    }
  }

  // Decodes a packed string constant from its table index and keys, caching the result.
  private fun decryptString(id: Int, seed: Int, key: Int): String {
    // The 16-bit result must fall within 0..9 to address the ten-entry tables.
    val index = (id xor key xor 0xa4e) and 0xffff
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      val offsets = intArrayOf(
        130, 137, 72, 8, 32, 84, 45, 220, 106, 25, 78, 138, 239, 89, 54, 255,
        37, 57, 202, 0, 212, 134, 92, 74, 171, 19, 43, 76, 178, 39, 110, 227,
        241, 219, 169, 119, 61, 117, 242, 71, 131, 198, 142, 211, 20, 68, 144, 150,
        245, 125, 16, 42, 11, 175, 98, 244, 10, 147, 189, 114, 154, 179, 139, 195,
        176, 24, 81, 200, 83, 141, 231, 107, 193, 197, 35, 38, 65, 118, 73, 115,
        66, 29, 254, 237, 186, 14, 70, 182, 62, 41, 163, 230, 146, 251, 116, 82,
        157, 185, 232, 1, 217, 2, 145, 149, 224, 111, 159, 101, 40, 207, 44, 160,
        203, 183, 252, 53, 167, 80, 174, 187, 238, 132, 48, 124, 102, 56, 128, 15,
        126, 127, 161, 7, 196, 103, 247, 96, 225, 234, 209, 243, 109, 91, 170, 201,
        3, 164, 188, 90, 46, 233, 30, 121, 23, 229, 165, 156, 12, 162, 50, 60,
        184, 181, 93, 51, 173, 172, 215, 22, 85, 248, 18, 190, 86, 88, 5, 63,
        218, 153, 123, 236, 49, 34, 99, 122, 158, 28, 112, 204, 77, 250, 94, 129,
        95, 143, 9, 168, 140, 4, 58, 75, 213, 191, 194, 192, 120, 100, 155, 55,
        228, 205, 21, 240, 6, 216, 166, 31, 133, 226, 64, 59, 105, 235, 97, 87,
        79, 206, 180, 52, 104, 113, 136, 108, 17, 210, 26, 151, 67, 208, 27, 214,
        148, 47, 221, 253, 246, 177, 223, 222, 135, 33, 69, 152, 13, 249, 36, 199
      )
      // The low byte of the first character selects the offset from this 256-entry permutation.
      val offset = offsets[chars[0].code and 0xff]
      val mixed = seed xor key
      // Subtracting the offset and adding 256 when the result is negative keeps the key in 0..255;
      // for example, 10 minus 20 gives 246.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys, and after each character its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so characters must be
      // decoded in order.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }
}
