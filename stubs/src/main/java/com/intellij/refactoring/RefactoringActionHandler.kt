// Stand-in for the host IDE platform's handler of a refactoring action: it does the action's work in an editor.
package com.intellij.refactoring

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

/**
 * Declares only the editor invoke; the platform's handler also has one taking elements.
 */
interface RefactoringActionHandler {
  fun invoke(project: Project, editor: Editor?, file: PsiFile?, dataContext: DataContext?)
}
