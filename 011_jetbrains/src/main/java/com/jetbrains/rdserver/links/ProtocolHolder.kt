package com.jetbrains.rdserver.links

import com.intellij.openapi.components.service

/** Holds the links to this host that the unattended starter printed: the console (http) and the ssh one. */
class ProtocolHolder {
  @Volatile
  var consoleLink: String? = null
    private set

  @Volatile
  var gatewayLink: String? = null
    private set

  /**
   * Until this runs, both links read as null.
   */
  fun init(consoleLink: String, gatewayLink: String) {
    this.consoleLink = consoleLink
    this.gatewayLink = gatewayLink
  }

  companion object {
    fun getInstance(): ProtocolHolder = service()
  }
}
