/*
 * Holds the options a popup builder sets for one session's popup. BackendBeAbstractPopup reads the
 * title, the listeners and the cancel callback, and BeListPopupContentProvider.modifySettings
 * fills content. The toolbar and cancel flags change only through their set methods.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import java.awt.Component
import java.awt.Dimension
import javax.swing.JComponent

/** How a popup for the client of [session] looks and behaves, as its builder set it. */
class BePopupSettings(val session: ClientAppSession) {
  var title: String? = null
  var content: JComponent? = null
  var footer: JComponent? = null
  var adText: String? = null
  var pinCallback: Processor<in JBPopup>? = null
  var isRequestFocus = true
  var isResizable = false
  var isMovable = false
  var isModal = false
  var dimensionServiceKey: String? = null
  var useKeyForXYLocation = false
  var minimumSize: Dimension? = null
  var cancelKeyEnabled = true
  /**
   * Asked on cancel: returning false keeps the popup open.
   */
  var cancelCallback: Computable<Boolean>? = null
  var isCancelOnClickOutside = true
  /**
   * May hold nulls, which the popup skips; each listener is called in list order before showing
   * and after closing.
   */
  val popupListeners = ArrayList<JBPopupListener?>()
  /**
   * Null until set; unlike the right-hand setter, the left-hand setter also accepts null.
   */
  var leftToolbarComponent: Component? = null
    private set
  var rightToolbarComponent: ActiveComponent? = null
    private set
  var cancelOnWindowDeactivation = true
    private set
  var cancelOnOtherWindowOpen = false
    private set

  fun setLeftToolbarComponent(component: Component?) {
    leftToolbarComponent = component
  }

  fun setRightToolbarComponent(component: ActiveComponent) {
    rightToolbarComponent = component
  }

  fun setCancelOnWindowDeactivation(cancel: Boolean) {
    cancelOnWindowDeactivation = cancel
  }

  fun setCancelOnOtherWindowOpen(cancel: Boolean) {
    cancelOnOtherWindowOpen = cancel
  }
}
