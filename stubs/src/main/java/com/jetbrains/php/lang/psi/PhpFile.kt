// Stand-in for the PHP support's PHP file: a syntax tree of PHP elements.
package com.jetbrains.php.lang.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.jetbrains.php.lang.PhpLanguage

class PhpFile(project: Project, virtualFile: VirtualFile?, children: List<PsiElement>) :
  PsiFile(project, virtualFile, PhpLanguage.INSTANCE, children)
