package com.jetbrains.rdserver

import com.intellij.remoteDev.util.LocalUserSettings

/** The host user's settings for a collaboration session. */
object BackendUserSettings {
  /** The name under which the host's user appears to the guests: the local user's. */
  val hostUserName: String
    get() = LocalUserSettings.getUserName()
}
