// Stand-in for the host IDE platform's action manager's extended side: performing an action with its callbacks (the
// stand-in host has no action listeners; the action runs and is performed unless it throws), the look of action
// buttons and actions that show their own component in a toolbar.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import java.awt.Graphics
import javax.swing.JComponent

class AnActionResult private constructor(val isPerformed: Boolean) {
  companion object {
    @JvmField val PERFORMED = AnActionResult(true)
  }
}

interface ActionManagerEx {
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, runnable: Runnable): AnActionResult {
    runnable.run()
    return AnActionResult.PERFORMED
  }
}

open class ActionButtonLook {
  /** Paints the button's background in the component's background colour. */
  open fun paintBackground(g: Graphics, component: JComponent) {
    g.color = component.background
    g.fillRect(0, 0, component.width, component.height)
  }

  open fun updateUI() {}

  companion object {
    @JvmField
    val SYSTEM_LOOK = ActionButtonLook()
  }
}

interface CustomComponentAction {
  fun createCustomComponent(presentation: Presentation, place: String): JComponent
}
