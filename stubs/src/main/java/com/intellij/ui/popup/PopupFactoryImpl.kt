// Stand-in for the host IDE platform's popup factory: the editor data that anchors a popup at a visual position.
package com.intellij.ui.popup

import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.util.Key

object PopupFactoryImpl {
  @JvmField
  val ANCHOR_POPUP_POSITION = Key.create<VisualPosition>("popup.anchor.position")
}
