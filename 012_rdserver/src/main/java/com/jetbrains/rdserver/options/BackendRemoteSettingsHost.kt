package com.jetbrains.rdserver.options

/**
 * The key string must be the same where the property is set and where it is read.
 */
object BackendRemoteSettingsHost {
  /** The root pane property that marks a window hosting settings for a client (true). */
  const val SETTINGS_HOST_WINDOW_KEY = "BackendRemoteSettingsHost.settingsHostWindow"
}
