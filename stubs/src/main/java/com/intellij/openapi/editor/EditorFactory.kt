// Stand-in for the host IDE platform's editor factory: an editor of a document (see EditorImpl), with its caret at the
// start. There is no screen to show it on.
package com.intellij.openapi.editor

import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.Project

class EditorFactory private constructor() {
  fun createEditor(document: Document, project: Project?): Editor = EditorImpl(document)

  companion object {
    private val instance = EditorFactory()

    @JvmStatic
    fun getInstance(): EditorFactory = instance
  }
}
