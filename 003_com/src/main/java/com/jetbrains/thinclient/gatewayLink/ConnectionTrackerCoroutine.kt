package com.jetbrains.thinclient.gatewayLink

import kotlinx.coroutines.CoroutineScope

internal class ConnectionTrackerCoroutine(private val handler: GatewayLinkHandler) {
  // Runs the handler's connection tracker loop within the given scope.
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    handler.linkConnectionLoop.runConnectionTrackerLoop(coroutineScope)
  }
}
