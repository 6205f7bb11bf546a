// Stand-in for the host IDE platform's marks on components for remote clients: which a client may draw itself as a
// Be control, which must stay mirrored, and which paint quickly enough to mirror (client properties of the component).
package com.intellij.ui

import com.intellij.openapi.editor.impl.EditorImpl
import javax.swing.JComponent

object RemoteTransferUIManager {
  private const val WELL_BE_CONTROLIZABLE = "RemoteTransferUIManager.wellBeControlizable"
  private const val BE_CONTROLIZATION_FORBIDDEN = "RemoteTransferUIManager.beControlizationForbidden"
  private const val PAINTED_QUICKLY = "RemoteTransferUIManager.paintedQuickly"

  @JvmStatic
  fun isWellBeControlizable(component: JComponent): Boolean = component.getClientProperty(WELL_BE_CONTROLIZABLE) == true

  @JvmStatic
  fun isBeControlizationForbiddenInLux(component: JComponent): Boolean = component.getClientProperty(BE_CONTROLIZATION_FORBIDDEN) == true

  @JvmStatic
  fun isBeControlizationForbiddenInLux(editor: EditorImpl): Boolean = isBeControlizationForbiddenInLux(editor.contentComponent)

  @JvmStatic
  fun isPaintedQuickly(component: JComponent): Boolean = component.getClientProperty(PAINTED_QUICKLY) == true
}
