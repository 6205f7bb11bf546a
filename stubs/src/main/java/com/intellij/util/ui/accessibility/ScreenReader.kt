// Stand-in for the host IDE platform's screen-reader support, switched on by the same system property.
package com.intellij.util.ui.accessibility

object ScreenReader {
  @JvmStatic
  fun isActive(): Boolean = java.lang.Boolean.getBoolean("ide.support.screenreaders.enabled")
}
