// Stand-in for the host IDE platform's navigation to several targets at once.
package com.intellij.util

import com.intellij.pom.Navigatable

object OpenSourceUtil {
  /**
   * tryNotToScroll is ignored here, whereas the platform's navigation takes it into account.
   */
  @JvmStatic
  fun navigate(requestFocus: Boolean, tryNotToScroll: Boolean, navigatables: Iterable<Navigatable>) =
    navigatables.forEach { it.navigate(requestFocus) }
}
