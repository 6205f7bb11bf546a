// Stand-in for the host IDE platform's command processor: the command running now (its name and group), if any.
package com.intellij.openapi.command

import com.intellij.openapi.application.ApplicationManager

enum class UndoConfirmationPolicy { DEFAULT, REQUEST_CONFIRMATION, DO_NOT_REQUEST_CONFIRMATION }

class CommandProcessor {
  /** The command running now: its action object and its name. */
  @Volatile
  var currentCommand: Any? = null
  @Volatile
  var currentCommandName: String? = null
  @Volatile
  var isUndoTransparentActionInProgress: Boolean = false

  companion object {
    @JvmStatic
    fun getInstance(): CommandProcessor = ApplicationManager.getApplication().getService(CommandProcessor::class.java)!!
  }
}
