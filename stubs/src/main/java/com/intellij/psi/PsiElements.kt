// Stand-in for the host IDE platform's program structure (PSI): elements, files and directories. There is
// no parser: an element holds its text and children (see PsiElementBase), trees are built from elements
// and edited in place, and a file's text is its elements' text. The stand-in host builds no PSI for the
// files it opens, so no file system item is found for a file.
package com.intellij.psi

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

interface PsiElement {
  val containingFile: PsiFile?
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

interface PsiFileSystemItem : PsiElement {
  val virtualFile: VirtualFile
}

interface PsiFile : PsiFileSystemItem {
  val containingDirectory: PsiDirectory?
  val language: Language
}

interface PsiDirectory : PsiFileSystemItem
