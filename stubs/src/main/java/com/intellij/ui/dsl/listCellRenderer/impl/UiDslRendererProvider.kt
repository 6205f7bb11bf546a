// Stand-in for the host IDE platform's provider of UI-DSL list cell renderers (an application service that a plugin
// may override); the default renders a row's texts into a label.
package com.intellij.ui.dsl.listCellRenderer.impl

import com.intellij.openapi.application.ApplicationManager
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import javax.swing.JLabel
import javax.swing.ListCellRenderer

interface UiDslRendererProvider {
  fun <T> getLcrRenderer(renderContent: (LcrRow<T>) -> Unit): ListCellRenderer<T>

  companion object {
    @JvmStatic
    fun getInstance(): UiDslRendererProvider =
      ApplicationManager.getApplication().getService(UiDslRendererProvider::class.java) ?: DefaultUiDslRendererProvider()
  }
}

open class DefaultUiDslRendererProvider : UiDslRendererProvider {
  override fun <T> getLcrRenderer(renderContent: (LcrRow<T>) -> Unit): ListCellRenderer<T> =
    ListCellRenderer { _, value, _, _, _ ->
      val label = JLabel("")
      renderContent(object : LcrRow<T> {
        override val value: T = value

        override fun text(text: String) {
          label.text += text
        }
      })
      label
    }
}
