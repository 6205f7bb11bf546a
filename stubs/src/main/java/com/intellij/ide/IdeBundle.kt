// Stand-in for the host IDE platform's IDE message bundle (see com.intellij.bundleMessage).
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = com.intellij.bundleMessage(key, params)
}
