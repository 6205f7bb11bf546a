// Stand-in for the host IDE platform's mod commands: what an intention asks the IDE to do (edit files, navigate,
// show a message, ...), as a closed set of commands, and the executor that carries them out.
package com.intellij.modcommand

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project

sealed interface ModCommand {
  companion object {
    /** A command that shows [message] as an error. */
    @JvmStatic
    fun error(message: String): ModCommand = ModDisplayMessage(message, ModDisplayMessage.MessageKind.ERROR)
  }
}

class ModCompositeCommand(private val commands: List<ModCommand>) : ModCommand {
  fun commands(): List<ModCommand> = commands
}

class ModDisplayMessage(val messageText: String, val kind: MessageKind) : ModCommand {
  /**
   * Only ERROR here; the platform's kind also has INFORMATION.
   */
  enum class MessageKind { ERROR }
}

class ModUpdateSystemOptions : ModCommand
class ModShowConflicts : ModCommand
class ModEditOptions : ModCommand
class ModChooseAction : ModCommand
class ModCopyToClipboard : ModCommand
class ModOpenUrl : ModCommand
class ModCreateFile : ModCommand
class ModDeleteFile : ModCommand
class ModMoveFile : ModCommand
class ModHighlight : ModCommand
class ModNavigate : ModCommand
object ModNothing : ModCommand
class ModStartRename : ModCommand
class ModStartTemplate : ModCommand
class ModUpdateFileText : ModCommand
class ModUpdateReferences : ModCommand

/** Where an action runs: the project and the caret offset. */
class ActionContext(val project: Project, val offset: Int)

interface ModCommandExecutor {
  /** What running commands in batch came to: success, or the error message to show. */
  class BatchExecutionResult(val errorMessage: String?)

  fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult
}
