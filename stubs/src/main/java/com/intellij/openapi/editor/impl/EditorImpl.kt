// Stand-in for the host IDE platform's editor: a document shown in a content component inside a scroll pane, with a
// caret, a selection and user data. Nothing is drawn here: a position on screen is a line and column of a fixed-size
// character cell.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.SelectionModel
import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.util.UserDataHolder
import com.intellij.openapi.util.UserDataHolderBase
import java.awt.BorderLayout
import java.awt.Point
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JScrollPane

class EditorImpl(override val document: Document, val editorKind: EditorKind = EditorKind.MAIN_EDITOR)
  : EditorEx, UserDataHolder by UserDataHolderBase() {
  val contentComponent = EditorComponentImpl(this)
  val scrollPane = JScrollPane(contentComponent)
  val component: JComponent = JPanel(BorderLayout()).apply { add(scrollPane) }
  override val caretModel = CaretModel(document)
  val selectionModel = SelectionModel()
  override val isDisposed = false

  /** Holds painting back while a client draws the editor itself (the stand-in paints nothing anyway). */
  fun suppressPainting(suppress: Boolean) {}

  /**
   * Visual and logical positions match here: no folding or soft wraps.
   */
  fun visualToLogicalPosition(position: VisualPosition): LogicalPosition =
    LogicalPosition(position.line, position.column, position.leansRight)

  fun xyToLogicalPosition(point: Point): LogicalPosition = LogicalPosition(point.y / LINE_HEIGHT, point.x / COLUMN_WIDTH)

  companion object {
    const val LINE_HEIGHT = 16
    const val COLUMN_WIDTH = 8
  }
}

/** The component that shows an editor's text. */
class EditorComponentImpl(val editor: EditorImpl) : JComponent()
