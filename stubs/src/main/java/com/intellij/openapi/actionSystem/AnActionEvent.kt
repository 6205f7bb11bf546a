// Stand-in for the host IDE platform's action event: the data of the place the action is invoked in (project,
// editor, file, element under the caret) and the presentation that update fills.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

class DataKey<T>(val name: String) {
  @Suppress("UNCHECKED_CAST")
  fun getData(dataContext: DataContext): T? = dataContext.getData(name) as T?
}

fun interface DataContext {
  fun getData(dataId: String): Any?
}

object CommonDataKeys {
  @JvmField val PROJECT = DataKey<Project>("project")
  @JvmField val EDITOR = DataKey<Editor>("editor")
  @JvmField val PSI_FILE = DataKey<PsiFile>("psi.File")
  @JvmField val PSI_ELEMENT = DataKey<PsiElement>("psi.Element")
}

class AnActionEvent(val dataContext: DataContext, val presentation: Presentation = Presentation()) {
  val project: Project? get() = CommonDataKeys.PROJECT.getData(dataContext)
}
