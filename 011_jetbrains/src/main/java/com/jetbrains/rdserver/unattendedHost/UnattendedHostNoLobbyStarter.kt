package com.jetbrains.rdserver.unattendedHost

class UnattendedHostNoLobbyStarter : UnattendedHostStarter() {

  override fun getLegacyCommandName(): String {
    return ""
  }
}
