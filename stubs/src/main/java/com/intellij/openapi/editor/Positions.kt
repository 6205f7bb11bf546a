// Stand-in for the host IDE platform's editor positions: visual (as shown) and logical (in the document's lines); an
// editor's caret.
package com.intellij.openapi.editor

data class VisualPosition @JvmOverloads constructor(val line: Int, val column: Int, val leansRight: Boolean = false)

data class LogicalPosition @JvmOverloads constructor(val line: Int, val column: Int, val leansForward: Boolean = false)

enum class EditorKind { MAIN_EDITOR, DIFF }

/** An editor's caret (the stand-in's editors have one): its offset in the document, and its line and column there. */
class CaretModel(private val document: Document) {
  /**
   * Settable here and unclamped; the platform lets callers only read the offset.
   */
  var offset: Int = 0

  val logicalPosition: LogicalPosition
    get() {
      val line = document.text.take(offset).count { it == '\n' }
      return LogicalPosition(line, offset - document.getLineStartOffset(line))
    }

  val currentCaret: Caret = Caret(this)

  fun moveToOffset(offset: Int) {
    this.offset = offset.coerceIn(0, document.text.length)
  }
}

class Caret internal constructor(private val model: CaretModel) {
  fun moveToOffset(offset: Int) = model.moveToOffset(offset)
}

/** An editor's selection (nothing reads it back in the stand-in: setting one keeps nothing). */
class SelectionModel {
  fun setSelection(startOffset: Int, endOffset: Int) {}
}
