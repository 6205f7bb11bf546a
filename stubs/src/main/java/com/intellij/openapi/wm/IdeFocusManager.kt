// Stand-in for the host IDE platform's focus manager over the AWT keyboard focus manager.
package com.intellij.openapi.wm

import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.Window

class IdeFocusManager {
  val focusOwner: Component?
    get() = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner

  /** The IDE window that had the focus last. */
  val lastFocusedIdeWindow: Window?
    get() = KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow

  fun requestDefaultFocus(forced: Boolean) {
    lastFocusedIdeWindow?.mostRecentFocusOwner?.requestFocusInWindow()
  }

  companion object {
    private val instance = IdeFocusManager()

    @JvmStatic
    fun getGlobalInstance(): IdeFocusManager = instance
  }
}
