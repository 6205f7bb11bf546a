// Stand-in for the host IDE platform's write commands (an undoable edit under a name). The stand-in host holds the
// write lock on its UI thread and keeps no undo history, so the command's action runs at once.
package com.intellij.openapi.command

import com.intellij.openapi.project.Project

object WriteCommandAction {
  @JvmStatic
  fun runWriteCommandAction(project: Project?, commandName: String?, groupId: String?, runnable: Runnable) = runnable.run()
}
