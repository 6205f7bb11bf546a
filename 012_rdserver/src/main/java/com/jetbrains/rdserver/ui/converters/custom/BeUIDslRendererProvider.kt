/*
 * Picks the list cell renderer for a row-rendering lambda: under the local client id it wraps the
 * lambda in BeUIDslListRowRenderer, and otherwise it uses the inherited default renderer.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import javax.swing.ListCellRenderer

class BeUIDslRendererProvider: DefaultUiDslRendererProvider() {
  private fun isApplicable(): Boolean {
    // Only used while running under the local client id
    return ClientId.isCurrentlyUnderLocalId
  }

  override fun <T : Any?> getLcrRenderer(renderContent: (LcrRow<T>) -> Unit): ListCellRenderer<T> {
    // The client id is checked on each call, so each renderer matches the client id current when
    // it is requested.
    if (isApplicable()) {
      return BeUIDslListRowRenderer(renderContent)
    } else {
      return super.getLcrRenderer(renderContent)
    }
  }
}
