// Stand-in for the host IDE platform's icon manager, which loads icons once activated.
package com.intellij.ui

object IconManager {
  @Volatile
  private var activated: Boolean = false

  @JvmStatic
  fun activate(loaderProvider: Any?) {
    activated = true
  }
}
