// Stand-in for the host IDE platform's icon manager, which loads icons once activated.
package com.intellij.ui

object IconManager {
  @Volatile
  var isActivated: Boolean = false
    private set

  @JvmStatic
  fun activate(loaderProvider: Any?) {
    isActivated = true
  }
}
