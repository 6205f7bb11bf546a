// Stand-in for the host IDE platform's blocking run of a coroutine that the calling job's cancellation cancels.
package com.intellij.openapi.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Plain runBlocking here: unlike the platform's, the caller's cancellation never reaches the
 * action.
 */
fun <T> runBlockingCancellable(action: suspend CoroutineScope.() -> T): T = runBlocking(block = action)
