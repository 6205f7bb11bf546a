package com.jetbrains.rdserver

/** The host user's settings for a collaboration session. */
object BackendUserSettings {
  /** The name under which the host's user appears to the guests: the system user's. */
  val hostUserName: String
    get() = System.getProperty("user.name")
}
