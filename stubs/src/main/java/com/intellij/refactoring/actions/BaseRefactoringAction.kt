// Stand-in for the host IDE platform's refactoring action: available in an editor on the element under the caret
// of a file in a language the action accepts, or on selected elements.
package com.intellij.refactoring.actions

import com.intellij.lang.Language
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

abstract class BaseRefactoringAction : AnAction() {
  protected abstract fun isEnabledOnElements(elements: Array<out PsiElement>): Boolean

  protected open fun isAvailableOnElementInEditorAndFile(element: PsiElement, editor: Editor, file: PsiFile,
                                                         dataContext: DataContext): Boolean = true

  protected open fun isAvailableInEditorOnly(): Boolean = false

  protected open fun isAvailableForLanguage(language: Language): Boolean = true

  override fun update(e: AnActionEvent) {
    val editor = CommonDataKeys.EDITOR.getData(e.dataContext)
    val file = CommonDataKeys.PSI_FILE.getData(e.dataContext)
    val element = CommonDataKeys.PSI_ELEMENT.getData(e.dataContext)
    e.presentation.isEnabledAndVisible = when {
      editor != null && file != null && element != null ->
        isAvailableForLanguage(file.language) && isAvailableOnElementInEditorAndFile(element, editor, file, e.dataContext)
      else -> !isAvailableInEditorOnly() && element != null && isEnabledOnElements(arrayOf(element))
    }
  }
}
