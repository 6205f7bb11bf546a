package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import com.jetbrains.rd.ide.model.RdCefQuerySuccess
import kotlinx.coroutines.CompletableDeferred
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefQueryCallback

/**
 * One logger for the router, shared through LOG.
 */
private val ROUTER_LOG: Logger = Logger.getInstance(BackendCefMessageRouter::class.java)

/** The router's logger (the resource handler's file keeps a private logger of the same name). */
internal val BackendCefMessageRouter.LOG: Logger
  get() = ROUTER_LOG

/** A query cancelled by the router, not by the coroutine that waits for it. */
class OurCancellationException(message: String) : Exception(message)

/** The callback a handler answers a page's query through; the router waits for the answer. */
class CompletableCefQueryCallback(val browser: CefBrowser) : CefQueryCallback {
  /**
   * Completes once. A later success, failure or cancel has no effect, so the first answer wins.
   */
  private val response = CompletableDeferred<RdCefQueryResponse?>()

  override fun success(response: String) {
    this.response.complete(RdCefQuerySuccess(response))
  }

  override fun failure(errorCode: Int, errorMessage: String?) {
    response.complete(RdCefQueryFailure(errorCode, errorMessage))
  }

  fun cancel(reason: String) {
    // await then throws OurCancellationException, so the waiter can tell this apart from its own
    // cancellation.
    response.completeExceptionally(OurCancellationException(reason))
  }

  /**
   * Suspends until an answer comes, and rethrows the exception from cancel.
   */
  suspend fun await(): RdCefQueryResponse? = response.await()
}

/** The frame of the client's page that a query came from. */
fun fromModel(frame: RdCefFrame): CefFrame = object : CefFrame {
  // Values are copied when the frame is made, so later changes to the model are not seen.
  override val identifier: String = frame.identifier
  override val url: String = frame.url
  override val name: String = frame.name
  override val isMain: Boolean = frame.isMain
}
