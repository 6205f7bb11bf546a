// Stand-in for the host IDE platform's caret of an editor (the stand-in's editors have one): its offset in the
// document and its line and column there.
package com.intellij.openapi.editor

class CaretModel internal constructor(private val document: Document) {
  var offset: Int = 0
    private set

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

data class LogicalPosition(val line: Int, val column: Int)
