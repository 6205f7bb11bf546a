// Stand-in for the host IDE platform's operating-system checks.
package com.intellij.openapi.util

object SystemInfoRt {
  private val osName = System.getProperty("os.name").lowercase()

  @JvmField
  val isWindows = osName.startsWith("windows")

  @JvmField
  val isUnix = !isWindows
}
