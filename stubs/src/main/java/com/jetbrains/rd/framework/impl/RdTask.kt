// Stand-in for the rd framework's tasks and calls. A call has one handler, set by the side that answers
// it; the other side starts the call and waits for the task's result. Without a wire both sides live in
// this process: a call that the other side has no handler for fails, and nothing answers it here.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RdFault(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class RdTask<T> {
  private val result = CompletableDeferred<T>()

  fun set(value: T) {
    result.complete(value)
  }

  fun fail(error: Throwable) {
    result.completeExceptionally(error)
  }

  suspend fun await(): T = result.await()
}

class RdCall<TReq, TRes>(private val name: String) {
  @Volatile
  private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null

  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes {
    val handler = handler ?: throw RdFault("$name: the other side answers no such call")
    val lifetime = LifetimeDefinition()
    try {
      return try {
        handler(lifetime, request).await()
      }
      catch (e: RdFault) {
        throw e
      }
      catch (e: kotlinx.coroutines.CancellationException) {
        throw e
      }
      catch (e: Exception) {
        throw RdFault("$name failed on the other side: $e", e)
      }
    }
    finally {
      lifetime.terminate()
    }
  }

  /** Starts the call for as long as [lifetime] lasts: ended before the answer, the call is cancelled. */
  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes = kotlinx.coroutines.coroutineScope {
    val call = async { startSuspending(request) }
    lifetime.onTermination { call.cancel() }
    call.await()
  }

  /** Starts the call for as long as [lifetime] lasts; [handler] gets its result on [scheduler]. */
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: com.jetbrains.rd.util.reactive.IScheduler, request: TReq,
                       handler: (com.jetbrains.rd.framework.RdTaskResult<TRes>) -> Unit) {
    lifetime.coroutineScope.launch {
      val result = try {
        com.jetbrains.rd.framework.RdTaskResult.Success(startSuspending(request))
      }
      catch (e: kotlinx.coroutines.CancellationException) {
        com.jetbrains.rd.framework.RdTaskResult.Cancelled
      }
      catch (e: Exception) {
        com.jetbrains.rd.framework.RdTaskResult.Fault(e)
      }
      scheduler.queue { handler(result) }
    }
  }
}

/** Fires the client's callback with [value]; [onSuccess] runs once the callback has run. */
fun <T> com.jetbrains.rd.ide.model.LxCallback<T>.startAndAdviseSuccess(value: T, onSuccess: (Unit) -> Unit) {
  fire(value)
  onSuccess(Unit)
}
