// Stand-in for the host IDE platform's action buttons and toolbars: a button's state, and the toolbar a component is in
// (found among its parents) with the size of its buttons.
package com.intellij.openapi.actionSystem

import java.awt.Component
import java.awt.Dimension

interface ActionButtonComponent {
  fun getPopState(): Int

  companion object {
    const val NORMAL = 0
    const val POPPED = 1
    const val PUSHED = -1
    const val SELECTED = 2
  }
}

interface ActionToolbar {
  /** Updates the toolbar's actions (the host does so in the background). */
  fun updateActionsAsync()

  companion object {
    // Unscaled here; the platform's size scales with the screen.
    @JvmField
    val DEFAULT_MINIMUM_BUTTON_SIZE = Dimension(22, 22)

    @JvmStatic
    fun findToolbarBy(component: Component): ActionToolbar? =
      generateSequence(component) { it.parent }.filterIsInstance<ActionToolbar>().firstOrNull()
  }
}
