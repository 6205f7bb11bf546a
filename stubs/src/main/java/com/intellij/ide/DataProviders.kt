// Stand-in for the host IDE platform's providers behind the copy, cut, paste and delete actions, the
// view that new-file actions create in, and the copy-paste delegate of a tree of files.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import javax.swing.JComponent

interface CopyProvider

interface CutProvider

interface PasteProvider

interface DeleteProvider

interface IdeView {
  fun getDirectories(): Array<PsiDirectory>
}

/** Copies, cuts and pastes the elements that [getSelectedElements] gives. */
open class CopyPasteDelegator(val project: Project, val component: JComponent) {
  open fun getSelectedElements(dataContext: DataContext): Array<out PsiElement> = emptyArray()

  val copyProvider: CopyProvider = object : CopyProvider {}
  val cutProvider: CutProvider = object : CutProvider {}
  val pasteProvider: PasteProvider = object : PasteProvider {}
}
