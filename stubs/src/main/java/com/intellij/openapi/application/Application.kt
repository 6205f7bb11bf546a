// Stand-in for the host IDE platform's application and its accessor.
package com.intellij.openapi.application

import com.intellij.openapi.components.ComponentManager

interface Application : ComponentManager {
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean)
}

object ApplicationManager {
  @JvmStatic
  fun getApplication(): Application = host.Host.application
}
