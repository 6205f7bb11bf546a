// Stand-in for the host IDE platform's mod command executor (an application service that a plugin may override): it
// carries out messages, nested commands and nothing; the stand-in host has no PSI for the rest, which it reports as
// not carried out.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModNothing
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    val error = executeInBatch(context, command).errorMessage
    // The platform shows this error to the user; this stub only logs it as a warning.
    if (error != null) Logger.getInstance(ModCommandExecutorImpl::class.java).warn(error)
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult = when (command) {
    is ModCompositeCommand -> command.commands().asSequence().map { executeInBatch(context, it) }.firstOrNull { it.errorMessage != null }
                              ?: ModCommandExecutor.BatchExecutionResult(null)
    is ModDisplayMessage -> ModCommandExecutor.BatchExecutionResult(command.messageText.takeIf { command.kind == ModDisplayMessage.MessageKind.ERROR })
    ModNothing -> ModCommandExecutor.BatchExecutionResult(null)
    else -> ModCommandExecutor.BatchExecutionResult("${command.javaClass.simpleName} is not carried out: the stand-in host has no PSI")
  }
}
