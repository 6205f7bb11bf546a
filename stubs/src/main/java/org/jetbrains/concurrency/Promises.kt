// Stand-in for the host IDE platform's promises: a result that comes later (or has come), with handlers run on success
// or on an error (a cancellation is an error).
package org.jetbrains.concurrency

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CancellationException
import java.util.function.Consumer

interface Promise<T> {
  fun onSuccess(handler: Consumer<in T>): Promise<T>

  fun onError(handler: Consumer<in Throwable>): Promise<T>
}

open class AsyncPromise<T> : Promise<T> {
  private val future = CompletableFuture<T>()

  fun setResult(value: T) {
    future.complete(value)
  }

  fun setError(error: Throwable) {
    future.completeExceptionally(error)
  }

  override fun onSuccess(handler: Consumer<in T>): Promise<T> = apply { future.thenAccept(handler) }

  override fun onError(handler: Consumer<in Throwable>): Promise<T> = apply {
    future.exceptionally { handler.accept((it as? java.util.concurrent.CompletionException)?.cause ?: it); null }
  }
}

object Promises {
  @JvmStatic
  fun <T> cancelledPromise(): Promise<T> = AsyncPromise<T>().apply { setError(CancellationException()) }
}
