// Stand-in for the host IDE platform's actions: an action with its template presentation, groups,
// separators and the empty placeholder action. The host calls update (on the thread the action names)
// before it shows an action, and asks a group for its children when the menu opens.
package com.intellij.openapi.actionSystem

open class AnAction(text: String? = null) {
  val templatePresentation: Presentation = Presentation(text)

  open fun update(e: AnActionEvent) {}

  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  open fun actionPerformed(e: AnActionEvent) {}

  /** Binds the shortcuts to this action in [component]: a key press there performs it with the component's data. */
  fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: javax.swing.JComponent) {
    for (keyStroke in shortcutSet.keyStrokes) {
      component.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(keyStroke, this)
      component.actionMap.put(this, object : javax.swing.AbstractAction() {
        override fun actionPerformed(e: java.awt.event.ActionEvent) {
          val event = AnActionEvent(com.intellij.ide.DataManager.getInstance().getDataContext(component))
          update(event)
          if (event.presentation.isEnabled) actionPerformed(event)
        }
      })
    }
  }
}

enum class ActionUpdateThread { BGT, EDT }

/**
 * The platform leaves getChildren abstract; this stub gives it a default.
 */
abstract class ActionGroup(text: String? = null) : AnAction(text) {
  /** The actions the group shows; a group that doesn't say has none. */
  open fun getChildren(e: AnActionEvent?): Array<AnAction> = emptyArray()
}

class Separator : AnAction()

class EmptyAction : AnAction()
