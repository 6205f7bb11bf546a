// Stand-in for the host IDE platform's facts about a frontend process. The stand-in host runs no frontend that controls
// an unattended host: it is never the controller.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  fun isController(): Boolean = false
}
