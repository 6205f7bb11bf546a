// Stand-in for the host IDE platform's project: a folder with its own services.
package com.intellij.openapi.project

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.util.UserDataHolder

interface Project : ComponentManager, UserDataHolder {
  val basePath: String?

  val isDisposed: Boolean
    get() = false

  fun getMessageBus(): com.intellij.util.messages.MessageBus
}

/** An action that works while the project's indexes are being built. */
abstract class DumbAwareAction : com.intellij.openapi.actionSystem.AnAction()
