// Stand-in for the host IDE platform's documents and editors: a text split into lines; an editor shows a
// document and has a caret (see EditorFactory).
package com.intellij.openapi.editor

import com.intellij.openapi.util.TextRange

interface Document {
  val text: String
  val lineCount: Int

  fun getLineStartOffset(line: Int): Int

  fun getLineEndOffset(line: Int): Int

  fun replaceString(startOffset: Int, endOffset: Int, s: CharSequence)

  fun getText(range: TextRange): String = text.substring(range.startOffset, range.endOffset)
}

interface Editor {
  val document: Document

  /** Whether the editor was released (an editor stays open until then). */
  val isDisposed: Boolean
    get() = false

  val caretModel: CaretModel

  /**
   * Counts columns as characters, with no tab width or clamping to the line's end.
   */
  fun logicalPositionToOffset(pos: LogicalPosition): Int = document.getLineStartOffset(pos.line) + pos.column
}
