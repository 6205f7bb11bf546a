// Stand-in for the host IDE platform's listener of a project's tool windows (a project message bus topic).
package com.intellij.openapi.wm.ex

import com.intellij.openapi.wm.ToolWindow
import com.intellij.util.messages.Topic

interface ToolWindowManagerListener {
  fun toolWindowShown(toolWindow: ToolWindow) {}

  companion object {
    @JvmField
    val TOPIC = Topic(ToolWindowManagerListener::class.java)
  }
}
