package com.jetbrains.thinclient.gatewayLink

import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.thinclient.link.LinkConnectionLoop
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Connects the client to the backends that links name, one at a time (an application service). */
class GatewayLinkHandler(private val scope: CoroutineScope) {
  val linkConnectionLoop = LinkConnectionLoop(LocalUserSettings.getUserName())
  private val tracking = AtomicBoolean()

  /** Connects to [link], or moves the running connection there. */
  fun handleLink(link: URI) {
    if (tracking.compareAndSet(false, true)) scope.launch { ConnectionTrackerCoroutine(this@GatewayLinkHandler)(this) }
    linkConnectionLoop.send(LinkConnectionLoop.NewConnection(link))
  }

  fun disconnect() = linkConnectionLoop.send(LinkConnectionLoop.Disconnect)
}
