// Stand-in for the host IDE platform's PSI element: a node of a file's syntax tree, with its text, parent and
// children. There is no parser: trees are built from elements (see PsiElementBase) and edited in place.
package com.intellij.psi

import com.intellij.openapi.project.Project

interface PsiElement {
  val project: Project
  val parent: PsiElement?
  val children: Array<PsiElement>
  val text: String

  /** Puts [newElement] in this element's place and returns it. */
  fun replace(newElement: PsiElement): PsiElement

  /** Appends [element] as the last child and returns it. */
  fun add(element: PsiElement): PsiElement

  fun delete()
}
