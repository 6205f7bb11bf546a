/*
 * Bundles an owner with a delay in milliseconds; invoking the object, a suspend call, passes both
 * to ConnectionConstants.scheduleDelay.
 */
package com.intellij.platform.split.connection.buffer

import kotlinx.coroutines.CoroutineScope

private class DelayedInvoker(
  private val owner: ConnectionConstants,
  private val delayMillis: Long,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    ConnectionConstants.scheduleDelay(owner, delayMillis)
  }
}
