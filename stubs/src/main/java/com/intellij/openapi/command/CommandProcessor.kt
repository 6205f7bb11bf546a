// Stand-in for the host IDE platform's command processor: the command running now (its name and group), if any (the
// stand-in host runs none).
package com.intellij.openapi.command

import com.intellij.openapi.application.ApplicationManager

enum class UndoConfirmationPolicy

class CommandProcessor {
  /** The command running now: its action object and its name. */
  val currentCommand: Any? = null
  val currentCommandName: String? = null
  val isUndoTransparentActionInProgress: Boolean = false

  companion object {
    @JvmStatic
    fun getInstance(): CommandProcessor = ApplicationManager.getApplication().getService(CommandProcessor::class.java)!!
  }
}
