// Stand-in for the host IDE platform's operating-system checks.
package com.intellij.openapi.util

import com.intellij.util.system.OS

object SystemInfoRt {
  @JvmField
  val isWindows = OS.CURRENT == OS.Windows

  @JvmField
  val isUnix = !isWindows
}
