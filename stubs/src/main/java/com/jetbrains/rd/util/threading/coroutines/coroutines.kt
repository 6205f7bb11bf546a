// Stand-in for the rd framework's coroutine helpers: a coroutine that lasts as long as a lifetime,
// and the wait for the next value of a source that satisfies a condition.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.launch as launchInScope

fun Lifetime.launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launchInScope(context, block = block)

suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean = { true }): T {
  val subscription = Lifetime.eternal.createNested()
  try {
    return suspendCancellableCoroutine { continuation ->
      val done = AtomicBoolean(false)
      advise(subscription) { value ->
        if (condition(value) && done.compareAndSet(false, true)) continuation.resume(value)
      }
    }
  }
  finally {
    subscription.terminate()
  }
}
