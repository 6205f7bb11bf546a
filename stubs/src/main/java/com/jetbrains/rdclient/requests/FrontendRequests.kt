// Stand-in for the thin client's asynchronous requests to the backend: each request becomes its protocol model, numbered
// in the order it is queued, and goes to the backend on the session's protocol (the stand-in sends at once).
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.asyncRequestsModel
import com.jetbrains.rdclient.client.FrontendAppSession
import java.util.concurrent.atomic.AtomicLong

abstract class FrontendAsyncRequest {
  abstract fun debugDescription(): String

  abstract fun createModel(): RdRequest
}

abstract class FrontendSimpleRequest : FrontendAsyncRequest()

class FrontendAsyncRequestExecutor private constructor(private val session: FrontendAppSession) {
  private val lastId = AtomicLong(-1)

  /** The id of the request queued last, -1 before the first. */
  val lastQueuedRequest: Long
    get() = lastId.get()

  fun submitRequest(request: FrontendAsyncRequest) {
    val model = request.createModel()
    session.protocol.asyncRequestsModel.requests.fire(lastId.incrementAndGet() to model)
  }

  companion object {
    @JvmStatic
    fun getInstance(session: FrontendAppSession): FrontendAsyncRequestExecutor =
      session.service(FrontendAsyncRequestExecutor::class.java, ::FrontendAsyncRequestExecutor)
  }
}
