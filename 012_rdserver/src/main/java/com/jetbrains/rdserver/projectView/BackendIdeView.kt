package com.jetbrains.rdserver.projectView

import com.intellij.ide.IdeView
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem

/** The view new files are made in: the selected directories, or those of the selected files. */
class BackendIdeView(private val selection: () -> List<PsiFileSystemItem>?) : IdeView {
  /**
   * A file inside a selected directory yields that directory only once; a null selection gives
   * none.
   */
  override fun getDirectories(): Array<PsiDirectory> =
    selection().orEmpty().mapNotNull { it as? PsiDirectory ?: (it as? PsiFile)?.containingDirectory }.distinct().toTypedArray()
}
