// Stand-in for the host IDE platform's editor factory: an editor of a document, with its caret at the start. There is
// no screen to show it on.
package com.intellij.openapi.editor

import com.intellij.openapi.project.Project

class EditorFactory private constructor() {
  fun createEditor(document: Document, project: Project?): Editor = object : Editor {
    override val document = document
    override val caretModel = CaretModel(document)
  }

  companion object {
    private val instance = EditorFactory()

    @JvmStatic
    fun getInstance(): EditorFactory = instance
  }
}
