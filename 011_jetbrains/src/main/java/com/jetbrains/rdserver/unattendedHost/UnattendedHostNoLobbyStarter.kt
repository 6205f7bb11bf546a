/*
 * Subclass of the unattended host starter that overrides only the legacy command name, returning
 * an empty one.
 */
package com.jetbrains.rdserver.unattendedHost

class UnattendedHostNoLobbyStarter : UnattendedHostStarter() {

  override val legacyCommandName: String get() {
    return ""
  }
}
