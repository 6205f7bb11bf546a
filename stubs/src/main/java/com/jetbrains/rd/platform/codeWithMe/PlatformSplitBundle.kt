// Stand-in for the host IDE platform's split-mode message bundle (see com.intellij.bundleMessage).
package com.jetbrains.rd.platform.codeWithMe

object PlatformSplitBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = com.intellij.bundleMessage(key, params)
}
