// Stand-in for the host IDE platform's editor positions: visual (as shown) and logical (in the document's lines).
package com.intellij.openapi.editor

data class VisualPosition @JvmOverloads constructor(val line: Int, val column: Int, val leansRight: Boolean = false)

data class LogicalPosition @JvmOverloads constructor(val line: Int, val column: Int, val leansForward: Boolean = false)

enum class EditorKind { MAIN_EDITOR, CONSOLE, PREVIEW, DIFF, UNTYPED }

class CaretModel {
  var offset: Int = 0
}

class SelectionModel {
  var selectionStart: Int = 0
    private set
  var selectionEnd: Int = 0
    private set

  fun setSelection(startOffset: Int, endOffset: Int) {
    selectionStart = startOffset
    selectionEnd = endOffset
  }
}
