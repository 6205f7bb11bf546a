/*
 * Runs one connection attempt for a single transport creator under a nested lifetime. It either
 * completes the shared future with the resulting transport or hands control back to
 * CreatorRegistry.onTransportDone. A transport is offered to the future only after it has been
 * given the attempt number, bound to the registry and validated. Four exits call onTransportDone
 * with the same counter, key and nested lifetime: a null transport, a failed validation, a failed
 * completion and a thrown exception. Log texts come from a string pool that the companion decodes
 * per slot on first use and caches.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

internal class SessionConnectCoroutine(
  private val definition: LifetimeDefinition,
  private val creator: TransportCreator,
  private val logPrefix: String,
  private val attempt: Int,
  private val registry: CreatorRegistry,
  private val future: CompletableFuture<ConnectionTransport>,
  private val counter: AtomicInteger,
  private val key: String,
) {
  suspend fun run() {
    val seed = 1964373160807L.toInt()
    Logs.logger().debug { logPrefix + text(-1573102140 - 4297, 1573102140 + 1083, seed) }
    // The same nested lifetime goes to connect and to every onTransportDone call, so the registry
    // gets back the lifetime the creator connected under.
    val nested = definition.createNested()
    // The exit without a transport logs its own closing message
    var noTransport = false
    try {
      Logs.logger().debug { logPrefix + text(-1573102140 - 4298, -1573102140 - -2583, seed) + creator.name }
      // A null result is handled apart from a thrown exception; it sets noTransport so the finally
      // block logs its own closing message.
      val transport = creator.connect(nested)
      Logs.logger().info(logPrefix + text(-1573102140 - 4299, 1573102140 + 4284, seed) + transport?.name)
      if (transport == null) {
        Logs.logger().debug { logPrefix + text(-1573102140 - 4300, 1573102140 - 694, seed) }
        CreatorRegistry.onTransportDone(counter, registry, future, key, attempt, logPrefix, creator, nested)
        noTransport = true
        return
      }
      // The attempt number is set before binding and validation run.
      transport.setAttempt(attempt)
      registry.bindTransport(logPrefix, transport)
      val valid = registry.validateTransport(logPrefix, transport)
      // A transport that fails validation is never offered to the future; onTransportDone takes
      // over instead.
      if (!valid) {
        Logs.logger().info(logPrefix + text(-1573102140 - 4294, 1573102140 + 7975, seed) + transport.name +
                           text(-1573102140 - 4295, -1573102140 - -3318, seed))
        CreatorRegistry.onTransportDone(counter, registry, future, key, attempt, logPrefix, creator, nested)
        return
      }
      Logs.logger().info(logPrefix + text(-1573102140 - 4305, -1573102140 - -7557, seed) + transport.name +
                         text(-1573102140 - 4306, 1573102140 + 11793, seed))
      // CompletableFuture.complete returns false if the future already holds a result, was
      // completed exceptionally or was cancelled.
      val completed = future.complete(transport)
      Logs.logger().debug {
        logPrefix + text(-1573102140 - 4307, -1573102140 - -4702, seed) + transport.name +
        text(-1573102140 - 4308, -1573102140 - 6198, seed) + completed
      }
      if (!completed) {
        Logs.logger().warn(logPrefix + text(-1573102140 - 4301, -1573102140 - -1175, seed) + transport.name +
                           text(-1573102140 - 4302, 1573102140 - 7526, seed))
        // A transport that could not complete the future has its transport log closed before it is
        // handed back.
        transport.transportLog().close()
        CreatorRegistry.onTransportDone(counter, registry, future, key, attempt, logPrefix, creator, nested)
        return
      }
      Logs.logger().info(logPrefix + text(-1573102140 - 4303, -1573102140 - -1727, seed) + transport.name)
    }
    catch (e: Throwable) {
      // Catching Throwable inside a suspend function also catches coroutine cancellation, so a
      // cancelled connect is routed through onTransportDone as well.
      Logs.logger().debug(logPrefix + text(-1573102140 - 4304, -1573102140 - -1712, seed) + creator.name +
                          text(-1573102140 - 4313, -1573102140 - 4333, seed) + e.message, e)
      CreatorRegistry.onTransportDone(counter, registry, future, key, attempt, logPrefix, creator, nested)
    }
    finally {
      // The finally block runs on every exit, including the early returns, and noTransport picks
      // which closing message is logged.
      if (noTransport) {
        Logs.logger().debug { logPrefix + text(-1573102140 - 4293, 1573102140 + 580, seed) }
      }
      else {
        Logs.logger().debug { logPrefix + text(-1573102140 - 4296, 1573102140 - 4684, seed) }
      }
    }
  }

  companion object {
    // Per-position keys used when unpacking the string pool
    private val UNPACK_KEYS = intArrayOf(45, 70, 122, 84, 42, 58, 27)

    // Substitution table selecting the starting key from the first character of a pooled string
    private val TEXT_KEYS = intArrayOf(
      59, 142, 133, 189, 94, 199, 204, 22, 65, 108, 160, 96, 164, 225, 192, 95,
      151, 235, 241, 255, 147, 238, 181, 73, 178, 41, 198, 76, 79, 223, 252, 179,
      190, 27, 91, 242, 9, 43, 15, 84, 117, 97, 1, 10, 226, 103, 69, 130,
      154, 165, 67, 141, 244, 38, 234, 75, 16, 44, 215, 115, 212, 193, 214, 153,
      227, 143, 112, 213, 216, 191, 87, 247, 53, 176, 39, 0, 80, 25, 194, 246,
      93, 205, 195, 6, 131, 46, 174, 127, 220, 32, 106, 60, 126, 78, 243, 11,
      155, 18, 132, 7, 137, 156, 45, 136, 113, 88, 236, 62, 207, 186, 56, 228,
      36, 107, 63, 233, 149, 28, 180, 140, 231, 203, 185, 58, 172, 50, 237, 101,
      14, 48, 161, 148, 99, 196, 249, 90, 102, 159, 20, 35, 134, 146, 217, 2,
      188, 83, 171, 251, 122, 173, 170, 104, 34, 23, 119, 86, 110, 182, 129, 19,
      211, 152, 72, 111, 162, 70, 232, 219, 71, 123, 128, 144, 206, 200, 92, 118,
      240, 202, 21, 98, 201, 169, 13, 183, 245, 197, 248, 208, 89, 222, 29, 177,
      85, 52, 230, 121, 3, 30, 114, 31, 139, 209, 150, 33, 221, 12, 49, 61,
      167, 100, 187, 42, 157, 250, 81, 168, 175, 68, 253, 224, 54, 66, 218, 17,
      47, 124, 109, 135, 5, 77, 105, 145, 55, 74, 184, 158, 24, 64, 40, 116,
      229, 51, 163, 82, 4, 254, 138, 120, 57, 210, 239, 8, 26, 166, 125, 37,
    )

    /**
     * The pool is built once, when the companion is initialised, and it has the same 18 slots as
     * the cache that text fills.
     */
    private val STRING_POOL: Array<String?> = buildPool()
    private val STRING_CACHE: Array<String?> = arrayOfNulls(18)

    private fun buildPool(): Array<String?> {
      val pool = arrayOfNulls<String>(18)
      val count = unpack("", 21, 80, pool, 0)
      unpack("", 25, 30, pool, count)
      return pool
    }

    // Splits a blob into length-prefixed segments, each XOR-masked with the given key
    private fun unpack(blob: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
      // The first segment length comes from the caller; each later length is read from the single
      // character that follows the previous segment.
      var index = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        var j = 0
        do {
          // Each character is masked with the caller's key combined with UNPACK_KEYS, which
          // repeats every 7 positions.
          chars[j] = (chars[j].code xor (key xor UNPACK_KEYS[j % 7])).toChar()
          j++
        }
        while (j < chars.size)
        // The return value is the next free index, so the second unpack call in buildPool appends
        // after the first one's segments.
        out[index++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) return index
        length = blob[pos].code
        pos++
      }
    }

    // Decodes a pooled string on first use and caches the result
    private fun text(id: Int, salt: Int, seed: Int): String {
      // The slot is the low 16 bits of id xor seed xor a fixed mask, and it indexes both the pool
      // and the cache.
      val slot = (id xor seed xor 0xffffff9c.toInt()) and 0xffff
      val cached = STRING_CACHE[slot]
      if (cached != null) return cached
      val chars = STRING_POOL[slot]!!.toCharArray()
      // The starting shift is chosen by passing the low byte of the pooled string's first
      // character through TEXT_KEYS.
      val shift = TEXT_KEYS[chars[0].code and 0xff]
      val mixed = salt xor seed
      // Even and odd positions use separate keys, taken from the low and second bytes of salt xor
      // seed; each has the shift subtracted and is wrapped back into 0..255.
      var even = (mixed and 0xff) - shift
      if (even < 0) even += 256
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) odd += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor even).toChar()
          // The key is rotated right by 3 within 8 bits and xored with the decoded character. For
          // example, a key of 1 becomes 32 before the xor, so each key depends on earlier decoded
          // characters at the same parity.
          even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Caching by slot means that, once a slot is cached, later calls return the cached string
      // without decoding it again.
      STRING_CACHE[slot] = result
      return result
    }
  }
}
