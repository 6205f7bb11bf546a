// Stand-in for the host IDE platform's popups: a popup, its listeners and the event they get.
package com.intellij.openapi.ui.popup

interface JBPopup {
  fun showInFocusCenter()

  fun cancel()

  fun isVisible(): Boolean
}

interface JBPopupListener {
  fun beforeShown(event: LightweightWindowEvent) {}

  fun onClosed(event: LightweightWindowEvent) {}
}

/** A popup or balloon being shown or closed ([isOk]: closed by choosing, not by cancelling). */
class LightweightWindowEvent @JvmOverloads constructor(val source: Any, val isOk: Boolean = false)
