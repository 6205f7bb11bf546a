// Stand-in for the host IDE platform's UI-DSL list cell renderer: a row that renders one value of a list as text.
package com.intellij.ui.dsl.listCellRenderer

interface LcrRow<T> {
  val value: T

  /** Adds [text] to the row. */
  fun text(text: String)
}
