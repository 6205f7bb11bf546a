package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.settings.config.ConnectionConfig
import kotlinx.coroutines.delay

private object ReconnectDelay {
  suspend operator fun invoke() {
    val skipDelay = RemoteApiProviderService.shouldSkipReconnectDelay()
    if (!skipDelay) {
      delay(ConnectionConfig.ConnectionTimeouts.delayBetweenConnectionAttempts)
    }
  }
}
