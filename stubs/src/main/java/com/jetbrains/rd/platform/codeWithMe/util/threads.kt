// Stand-in for the rd platform's thread and coroutine helpers: a thread is interrupted and joined
// for a while; a coroutine that runs as long as a lifetime, whose end first asks it to stop (the soft
// cancellation), waits for it up to a timeout, then cancels it.
package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

object ThreadUtil {
  fun gracefullyJoinThread(thread: Thread) {
    thread.interrupt()
    thread.join(1000)
  }
}

fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(
  name: String,
  softCancellationTimeout: Duration,
  softCancel: (Job) -> Unit,
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit,
): Job {
  val job = CoroutineScope(SupervisorJob() + context + CoroutineName(name)).launch(block = block)
  onTermination {
    softCancel(job)
    runBlocking { withTimeoutOrNull(softCancellationTimeout) { job.join() } } ?: job.cancel()
  }
  return job
}
