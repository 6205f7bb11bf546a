// Stand-in for the host IDE platform's actions: an action, a group whose children are asked for when the menu
// opens, the presentation the host shows, and the thread on which the host calls update.
package com.intellij.openapi.actionSystem

import javax.swing.Icon

class Presentation {
  var text: String? = null
  var icon: Icon? = null
  var isEnabledAndVisible: Boolean = true
}

enum class ActionUpdateThread { BGT, EDT }

abstract class AnAction {
  val templatePresentation = Presentation()

  open fun update(e: AnActionEvent) {}

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  abstract fun actionPerformed(e: AnActionEvent)
}

abstract class ActionGroup : AnAction() {
  abstract fun getChildren(e: AnActionEvent?): Array<AnAction>

  override fun actionPerformed(e: AnActionEvent) {}
}
