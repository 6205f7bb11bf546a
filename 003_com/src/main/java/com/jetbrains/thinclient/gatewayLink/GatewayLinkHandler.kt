package com.jetbrains.thinclient.gatewayLink

import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.thinclient.link.LinkConnectionLoop

/** Connects the client to the backends that links name, one at a time (an application service). */
class GatewayLinkHandler {
  /**
   * The user name is read once, when the service is created.
   */
  val linkConnectionLoop = LinkConnectionLoop(LocalUserSettings.getUserName())
}
