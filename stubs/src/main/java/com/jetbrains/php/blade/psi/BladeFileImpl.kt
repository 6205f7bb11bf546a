// Stand-in for the Blade support's template file: a syntax tree of HTML (and Blade) elements, in no PSI directory.
package com.jetbrains.php.blade.psi

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.impl.PsiElementBase

class BladeFileImpl(private val fileProject: Project, override val virtualFile: VirtualFile, children: List<PsiElement>) :
  PsiElementBase("", children), PsiFile {
  override fun getProject(): Project = fileProject

  override val language: Language get() = BLADE

  /**
   * Null here; a platform file returns the directory that holds it.
   */
  override val containingDirectory: PsiDirectory? get() = null

  private companion object {
    val BLADE = Language("Blade")
  }
}
