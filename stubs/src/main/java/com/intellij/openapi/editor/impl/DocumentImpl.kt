// Stand-in for the host IDE platform's document: a text with its line starts (a line ends before its
// line separator), which may be edited.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

class DocumentImpl(text: CharSequence, acceptSlashR: Boolean) : Document {
  /**
   * Strips \r here; the platform rejects such text instead.
   */
  override var text: String = if (acceptSlashR) text.toString() else text.toString().replace("\r", "")
    private set
  private val lineStarts: List<Int> get() = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }

  override val lineCount: Int
    get() = if (text.isEmpty()) 0 else lineStarts.size - if (text.endsWith('\n')) 1 else 0

  override fun getLineStartOffset(line: Int): Int = lineStarts[line]

  override fun getLineEndOffset(line: Int): Int =
    if (line + 1 < lineStarts.size) lineStarts[line + 1] - 1 else text.length

  /** Marks the document read-only; the stand-in keeps no flag, as no line reads one. */
  fun setReadOnly(isReadOnly: Boolean) {
  }

  override fun replaceString(startOffset: Int, endOffset: Int, s: CharSequence) {
    text = text.substring(0, startOffset) + s + text.substring(endOffset)
  }
}
