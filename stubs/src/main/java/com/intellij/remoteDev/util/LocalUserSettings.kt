// Stand-in for the host IDE platform's local user settings of remote development: the name the user appears under
// (the system user's until set).
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  private var userName: String = System.getProperty("user.name") ?: "user"

  @JvmStatic
  fun getUserName(): String = userName

  @JvmStatic
  fun setUserName(name: String) {
    userName = name
  }
}
