// Stand-in for the host IDE platform's console hyperlink support: the text of a document's line.
package com.intellij.execution.impl

import com.intellij.openapi.editor.Document

object EditorHyperlinkSupport {
  /** The text of [line], with its line separator when [includeEol] and the line has one. */
  @JvmStatic
  fun getLineText(document: Document, line: Int, includeEol: Boolean): String {
    val end = document.getLineEndOffset(line)
    val withEol = if (includeEol && end < document.text.length) end + 1 else end
    return document.text.substring(document.getLineStartOffset(line), withEol)
  }
}
