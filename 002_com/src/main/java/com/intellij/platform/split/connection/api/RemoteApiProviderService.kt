package com.intellij.platform.split.connection.api

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.property.ConnectionState

/**
 * The application service that keeps the connection to the other side: the connection's state
 * ([watcher]), the wait for it and the delay between connection attempts.
 */
class RemoteApiProviderService {
  internal val watcher = ConnectionHolder()

  /** Whether connection attempts follow each other without the delay between them. */
  @Volatile
  var skipReconnectDelay: Boolean = false

  /** Whether the connection is attempted again and again, whatever became of the last attempt. */
  @Volatile
  var alwaysReconnectingMode: Boolean = false

  /** Waits for the connection's next state that its mode waits for, and returns it. */
  suspend fun awaitConnectionState(): ConnectionState = ConnectionStateWaiter(this)()

  /** Waits out the delay before the next connection attempt. */
  suspend fun awaitReconnectDelay() = ReconnectDelay()

  /**
   * Each call reads the current application service. Both flags are volatile, so a change made on
   * another thread is seen on the next call.
   */
  companion object {
    fun shouldSkipReconnectDelay(): Boolean = service<RemoteApiProviderService>().skipReconnectDelay

    fun isAlwaysReconnectingMode(): Boolean = service<RemoteApiProviderService>().alwaysReconnectingMode
  }
}
