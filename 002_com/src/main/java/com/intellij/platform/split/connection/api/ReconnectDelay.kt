/*
 * Suspends for the configured delay between connection attempts, or returns at once when the
 * service says to skip it.
 */
package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import kotlinx.coroutines.delay

internal object ReconnectDelay {
  suspend operator fun invoke() {
    val skipDelay = RemoteApiProviderService.shouldSkipReconnectDelay()
    if (!skipDelay) {
      delay(ConnectionTimeouts.delayBetweenConnectionAttempts)
    }
  }
}
