package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bedsl.dsl.label
import java.awt.Component
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.ListCellRenderer

/** Renders a UI-DSL list row for a client's frontend: the row's texts make one Be label, carried by the row component. */
class BeUIDslListRowRenderer<T>(private val renderContent: (LcrRow<T>) -> Unit) : ListCellRenderer<T> {
  override fun getListCellRendererComponent(list: JList<out T>?, value: T, index: Int, isSelected: Boolean, cellHasFocus: Boolean): Component {
    val rowText = StringBuilder()
    // Only text() calls add to the row. Each appends with no separator, so text("a") then
    // text("b") gives the label "ab".
    renderContent(object : LcrRow<T> {
      override val value: T = value

      override fun text(text: String) {
        rowText.append(text)
      }
    })
    // The selection and focus flags do not change the label.
    return RowComponent(label(rowText.toString()))
  }

  /** A rendered row: what the frontend shows for it. */
  class RowComponent(val model: BeControl) : JComponent()
}
