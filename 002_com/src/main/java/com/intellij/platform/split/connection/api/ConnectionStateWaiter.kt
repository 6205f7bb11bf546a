/*
 * Suspends on the service watcher's connected property until it yields a state that isNotStopped
 * accepts, and returns that state.
 */
package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.property.ConnectionState
import com.jetbrains.rd.util.threading.coroutines.nextValue

internal class ConnectionStateWaiter(private val service: RemoteApiProviderService) {
  suspend operator fun invoke(): ConnectionState  = service.watcher.connected.nextValue { it.isNotStopped() }

  private fun ConnectionState.isNotStopped(): Boolean {
    // The mode flag inverts the match against ConnectingState
    val finished = this == ConnectingState
    // Normally only ConnectingState passes; in always-reconnecting mode every state except
    // ConnectingState passes.
    return if (RemoteApiProviderService.isAlwaysReconnectingMode()) !finished else finished
  }
}
