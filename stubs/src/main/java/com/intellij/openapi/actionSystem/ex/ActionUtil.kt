// Stand-in for the host IDE platform's action utilities: the client property of a presentation that
// holds its inline actions.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

object ActionUtil {
  @JvmField
  val INLINE_ACTIONS: Key<List<AnAction>> = Key.create("INLINE_ACTIONS")

  @JvmStatic
  fun updateAction(action: AnAction, event: AnActionEvent) = action.update(event)

  @JvmStatic
  fun performAction(action: AnAction, event: AnActionEvent) = action.actionPerformed(event)
}
