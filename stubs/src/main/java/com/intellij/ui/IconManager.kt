// Stand-in for the host IDE platform's icon manager, which loads icons once activated (the stand-in loads none).
package com.intellij.ui

object IconManager {
  @JvmStatic
  fun activate(loaderProvider: Any?) {}
}
