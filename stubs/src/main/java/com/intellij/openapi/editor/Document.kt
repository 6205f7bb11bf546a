// Stand-in for the host IDE platform's documents and editors: a text split into lines.
package com.intellij.openapi.editor

interface Document {
  val text: String
  val lineCount: Int

  fun getLineStartOffset(line: Int): Int

  fun getLineEndOffset(line: Int): Int
}

interface Editor {
  val document: Document

  /** Whether the editor was released (an editor stays open until then). */
  val isDisposed: Boolean
    get() = false
}
