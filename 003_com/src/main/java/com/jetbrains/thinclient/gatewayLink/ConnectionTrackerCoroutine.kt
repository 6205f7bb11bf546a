package com.jetbrains.thinclient.gatewayLink

import com.jetbrains.thinclient.link.LinkConnectionLoop
import kotlinx.coroutines.CoroutineScope

internal class ConnectionTrackerCoroutine(private val handler: GatewayLinkHandler) {
  // Runs the handler's connection tracker loop within the given scope.
  suspend operator fun invoke(coroutineScope: CoroutineScope) {
    val loop: LinkConnectionLoop = handler.linkConnectionLoop
    loop.runConnectionTrackerLoop(coroutineScope)
  }
}
