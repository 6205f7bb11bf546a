// Stand-in for the host IDE platform's read actions: a computation that runs in the background and
// whose result, unless it expired meanwhile, may be handed to the UI thread. The stand-in host has no
// write actions for it to wait behind.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.awt.EventQueue
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class NonBlockingReadAction<T> internal constructor(private val computation: Callable<T>) {
  private val expirations = ArrayList<() -> Boolean>()
  private var uiConsumer: ((T) -> Unit)? = null

  fun expireWhen(condition: () -> Boolean): NonBlockingReadAction<T> = apply { expirations += condition }

  /**
   * Ignores the project: the platform waits until its documents are committed.
   */
  fun withDocumentsCommitted(project: Project): NonBlockingReadAction<T> = this

  /**
   * Ignores the modality, under which the platform runs the consumer.
   */
  fun finishOnUiThread(modality: ModalityState, consumer: (T) -> Unit): NonBlockingReadAction<T> = apply { uiConsumer = consumer }

  private val isExpired: Boolean
    get() = expirations.any { it() }

  fun submit(executor: Executor): CompletableFuture<T> {
    val result = CompletableFuture<T>()
    executor.execute {
      if (isExpired) {
        result.cancel(false)
        return@execute
      }
      val value = try {
        computation.call()
      }
      catch (e: Throwable) {
        result.completeExceptionally(e)
        return@execute
      }
      val consumer = uiConsumer
      if (consumer == null) result.complete(value)
      else EventQueue.invokeLater {
        if (isExpired) result.cancel(false)
        else runCatching { consumer(value) }.onSuccess { result.complete(value) }.onFailure { result.completeExceptionally(it) }
      }
    }
    return result
  }
}

object ReadAction {
  @JvmStatic
  fun <T> nonBlocking(computation: Callable<T>): NonBlockingReadAction<T> = NonBlockingReadAction(computation)
}

/** Runs [action] on the UI thread: at once when called there, else later. */
fun runInEdt(action: () -> Unit) = com.intellij.util.ui.UIUtil.invokeLaterIfNeeded(action)

/** Runs [action] under the write-intent lock, which the stand-in host's UI thread always holds. */
fun <T> writeIntentReadAction(action: () -> T): T = action()
