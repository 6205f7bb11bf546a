// Stand-in for the host IDE platform's program structure (PSI): elements (see PsiElement), files and directories.
// There is no parser: an element holds its text and children (see PsiElementBase), trees are built from elements
// and edited in place, and a file's text is its elements' text. The stand-in host builds no PSI for the
// files it opens, so no file system item is found for a file.
package com.intellij.psi

import com.intellij.lang.Language
import com.intellij.openapi.vfs.VirtualFile

interface PsiFileSystemItem : PsiElement {
  val virtualFile: VirtualFile
}

interface PsiFile : PsiFileSystemItem {
  val containingDirectory: PsiDirectory?
  val language: Language
}

interface PsiDirectory : PsiFileSystemItem
