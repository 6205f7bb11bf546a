// Stand-in for the host IDE platform's PSI file: the root of a syntax tree, whose text is its elements' text.
package com.intellij.psi

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.impl.PsiElementBase

open class PsiFile(override val project: Project, val virtualFile: VirtualFile?, val language: Language,
                   children: List<PsiElement>) : PsiElementBase("", children)
