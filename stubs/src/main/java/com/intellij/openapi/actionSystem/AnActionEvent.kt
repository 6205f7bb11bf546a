// Stand-in for the host IDE platform's action event: the data of the place the action is invoked in and
// the presentation that update fills.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project
import java.awt.event.InputEvent

class AnActionEvent(val dataContext: DataContext, val presentation: Presentation = Presentation()) {
  val project: Project? get() = CommonDataKeys.PROJECT.getData(dataContext)

  companion object {
    // This overload drops the input event, which the platform keeps for getInputEvent.
    @JvmStatic
    fun createEvent(action: AnAction?, dataContext: DataContext, presentation: Presentation?, place: String?,
                    uiKind: ActionUiKind?, event: InputEvent?): AnActionEvent =
      AnActionEvent(dataContext, presentation ?: Presentation())

    @JvmStatic
    fun createEvent(dataContext: DataContext, presentation: Presentation?, place: String, uiKind: ActionUiKind, event: InputEvent?): AnActionEvent =
      AnActionEvent(dataContext, presentation ?: Presentation()).also { it.inputEvent = event }
  }

  /** The input event that invoked the action, if any. */
  var inputEvent: InputEvent? = null
    private set

  val actionManager: ActionManager
    get() = ActionManager.getInstance()

  fun <T : Any> getData(key: DataKey<T>): T? = key.getData(dataContext)
}
