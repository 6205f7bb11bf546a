/*
 * Bridges remote CEF queries to locally registered CefMessageRouterHandler objects and turns their
 * callback-style replies into a suspend result. handleQuery tries the handlers in list order and
 * hands each one a fresh CompletableCefQueryCallback. The first handler that accepts gets its
 * callback recorded in pendingQueries until it completes, so removeHandler and cancelPending can
 * reach it and cancel it. pendingQueries is only touched while holding its own monitor. handlers
 * is a copy-on-write list, so a handleQuery loop keeps iterating a snapshot while handlers are
 * added or removed.
 */
package com.jetbrains.rdserver.cef

import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import org.cef.browser.CefBrowser
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler

class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter(config) {
  /**
   * Index 0 is consulted first by handleQuery.
   */
  private val handlers = CopyOnWriteArrayList<CefMessageRouterHandler>()
  /**
   * Maps each handler to the callbacks it has accepted and not yet finished. Each entry lives from
   * acceptance until the finally block in handleQuery removes it.
   */
  private val pendingQueries = MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback>()

  override fun dispose() {}

  override fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
    if (first) {
      // With first set, the handler goes ahead of all existing ones. The result is always true,
      // and adding the same handler twice keeps both entries.
      handlers.add(0, handler)
    }
    else {
      handlers.add(handler)
    }

    return true
  }

  override fun removeHandler(handler: CefMessageRouterHandler): Boolean {
    val isRemoved = handlers.remove(handler)
    // Only the first occurrence is removed. Pending callbacks of that handler are cancelled only
    // when something was actually removed.
    if (isRemoved) synchronized(pendingQueries) {
      for (pendingQuery in pendingQueries[handler]) {
        pendingQuery.cancel(decryptString(-1291825920 + 4195, -1291825920 - 1820, 69843466325717L.toInt()))
      }
    }
    return isRemoved
  }

  override fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
    synchronized(pendingQueries) {
      for ((h, callbacks) in pendingQueries.entrySet()) {
        // A null handler matches every handler, and a null browser matches every browser. Both
        // filters combine, so passing null for both cancels everything pending.
        if (handler != null && handler != h) continue

        for (callback in callbacks) {
          if (browser == null || browser == callback.browser) {
            callback.cancel(decryptString(235008510 - 27930, -235008510 + 13222, 17734154966871L.toInt()))
          }
        }
      }
    }
  }

  /**
   * Returns the accepting handler's response, or RdCefQueryFailure with code -1 when no handler
   * accepts or the callback is cancelled. Coroutine cancellation is rethrown instead.
   */
  suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse? {
    log(browser, query) {
      decryptString(966772320 + 28300, 966772320 + 37669, 7495684745042L.toInt()) + query.persistent +
      decryptString(966772320 + 28299, 966772320 + 23257, 7495684745042L.toInt()) + query.request
    }

    // The frame is converted once and shared by every handler attempt.
    val frame = fromModel(query.frame)
    for (handler in handlers) {
      // Each handler gets its own callback, so a callback offered to a declining handler is simply
      // dropped.
      val pendingQuery = CompletableCefQueryCallback(browser)
      // A true return claims the query and ends the search. Later handlers are never asked.
      if (handler.onQuery(browser, frame, query.queryId, query.request, query.persistent, pendingQuery)) {
        log(browser, query) { decryptString(-628218510 - 16613, 628218510 + 12132, 121839004006197L.toInt()) + handler }

        // The callback is registered before awaiting, so a concurrent cancel can find it while the
        // coroutine is suspended.
        synchronized(pendingQueries) {
          pendingQueries.putValue(handler, pendingQuery)
        }

        val response = try {
          pendingQuery.await()
        }
        catch (e: CancellationException) {
          // On coroutine cancellation the handler is told that the query is gone. The exception is
          // then rethrown so cancellation keeps propagating.
          handler.onQueryCanceled(browser, frame, query.queryId)
          log(browser, query) { decryptString(-193852530 + 32253, -193852530 + 44955, 114967490779696L.toInt()) }
          throw e
        }
        catch (e: OurCancellationException) {
          handler.onQueryCanceled(browser, frame, query.queryId)
          log(browser, query) { decryptString(-243265920 - 28181, -243265920 - 25969, 107408298865617L.toInt()) + e.message }
          // This cancellation becomes a normal failure result with code -1 and the exception's
          // message.
          return RdCefQueryFailure(-1, e.message)
        }
        finally {
          // Runs on every exit path and removes just this callback, leaving other queries of the
          // same handler registered.
          synchronized(pendingQueries) {
            pendingQueries.remove(handler, pendingQuery)
          }
        }

        log(browser, query) { decryptString(1353035610 + 56365, -1353166680 + 50022, 42027608102946L.toInt()) + response }
        return response
      }
    }

    log(browser, query) { decryptString(279048030 + 834, 279048030 + 1946, 18825120686340L.toInt()) }
    // Also reached when handlers is empty. The message is null.
    return RdCefQueryFailure(-1, null)
  }

  /**
   * messageProvider runs only when debug logging is enabled, so callers' string concatenation
   * costs nothing otherwise. Each line is tagged with the browser identifier and the query id.
   */
  private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
    if (!LOG.isDebugEnabled) return
    LOG.debug(decryptString(1157085960 + 25436, -1157085960 - 42416, 50381123505625L.toInt()) + browser.identifier +
              decryptString(1157085960 + 25437, -1157085960 - 21987, 50381123505625L.toInt()) + query.queryId +
              decryptString(1157085960 + 25438, 1157085960 + 39560, 50381123505625L.toInt()) + messageProvider())
  }

  companion object {
    // Per-position xor keys for the segments of the packed string table
    private val SEGMENT_KEY = intArrayOf(80, 34, 94, 14, 59, 127, 52)

    // Key byte chosen by the first character of an encoded string
    private val STRING_KEY = intArrayOf(
      234, 8, 248, 29, 156, 36, 151, 115, 183, 89,
      202, 247, 97, 108, 135, 91, 157, 221, 240, 148,
      116, 84, 37, 117, 150, 12, 25, 137, 197, 132,
      83, 88, 127, 65, 134, 200, 207, 0, 165, 142,
      112, 190, 94, 219, 252, 43, 77, 214, 111, 162,
      32, 107, 186, 79, 14, 169, 63, 24, 122, 27,
      119, 68, 149, 166, 13, 10, 143, 105, 237, 146,
      50, 85, 106, 128, 130, 61, 170, 147, 7, 78,
      154, 28, 208, 34, 139, 250, 110, 2, 58, 175,
      155, 102, 136, 163, 45, 217, 70, 52, 243, 201,
      131, 9, 96, 172, 140, 249, 254, 141, 98, 194,
      213, 184, 41, 125, 133, 180, 93, 161, 1, 189,
      46, 40, 38, 62, 18, 120, 124, 73, 199, 54,
      224, 74, 195, 178, 229, 47, 196, 246, 187, 51,
      71, 35, 109, 241, 76, 44, 218, 238, 33, 118,
      19, 225, 244, 173, 20, 53, 226, 69, 15, 103,
      126, 233, 80, 82, 223, 185, 198, 159, 210, 220,
      203, 129, 255, 81, 39, 67, 22, 158, 31, 145,
      164, 4, 48, 176, 121, 188, 231, 21, 239, 182,
      209, 101, 56, 92, 153, 228, 191, 60, 64, 75,
      227, 86, 16, 177, 216, 235, 11, 236, 144, 95,
      57, 55, 167, 181, 72, 242, 114, 168, 253, 104,
      26, 23, 192, 66, 87, 6, 215, 123, 230, 100,
      49, 232, 204, 245, 193, 59, 174, 205, 99, 5,
      211, 206, 3, 171, 212, 17, 113, 90, 30, 222,
      152, 160, 179, 42, 251, 138
    )

    /**
     * Filled once in init and indexed by decryptString.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache parallel to encodedStrings. A non-null slot means that entry was already transformed.
     */
    private val decodedStrings: Array<String?>

    init {
      // Unpacks length-prefixed segments from two packed sources into the string table
      val table = arrayOfNulls<String>(18)
      var count = 0
      var source = ""
      var segmentLength = 7
      var offset = -1
      var xorBase = 88
      var secondPass = false
      while (true) {
        offset++
        val segment = source.substring(offset, offset + segmentLength).toCharArray()
        for (j in segment.indices) {
          segment[j] = (segment[j].code xor (xorBase xor SEGMENT_KEY[j % 7])).toChar()
        }
        table[count++] = String(segment).intern()
        offset += segmentLength
        if (offset < source.length) {
          segmentLength = source[offset].code
          continue
        }
        if (secondPass) break
        source = ""
        segmentLength = 17
        offset = -1
        xorBase = 47
        secondPass = true
      }
      encodedStrings = table
      decodedStrings = arrayOfNulls(18)
    }

    // Decodes and caches an entry of the string table
    private fun decryptString(id: Int, salt: Int, seed: Int): String {
      // The low 16 bits of id xor seed xor a constant select the slot. The result must fall inside
      // the 18-entry table.
      val index = (id xor seed xor 0x53b5) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first stored character picks the shift from STRING_KEY.
      val shift = STRING_KEY[chars[0].code and 0xff]
      val mixed = salt xor seed
      // The even and odd keys come from the low and second bytes of salt xor seed, minus shift.
      // They are wrapped back into 0..255 when negative.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key rotates right by 3 within 8 bits and is then mixed with the character just
          // produced. Each even position therefore depends on all earlier even ones, and the odd
          // chain works the same way independently.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Later calls with the same slot return this cached, interned string without recomputing.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
