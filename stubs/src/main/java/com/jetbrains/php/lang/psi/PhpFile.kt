// Stand-in for the PHP support's PHP file: a syntax tree of PHP elements, in no PSI directory.
package com.jetbrains.php.lang.psi

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.impl.PsiElementBase
import com.jetbrains.php.lang.PhpLanguage

class PhpFile(private val fileProject: Project, override val virtualFile: VirtualFile, children: List<PsiElement>) :
  PsiElementBase("", children), PsiFile {
  override fun getProject(): Project = fileProject

  override val language: Language get() = PhpLanguage.INSTANCE
  /**
   * Null here; a platform file returns the directory that holds it.
   */
  override val containingDirectory: PsiDirectory? get() = null
}
