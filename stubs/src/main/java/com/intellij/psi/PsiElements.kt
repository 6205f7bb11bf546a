// Stand-in for the host IDE platform's program structure (PSI): elements, files and directories. The
// stand-in host builds no PSI, so no file system item is found for a file.
package com.intellij.psi

import com.intellij.openapi.vfs.VirtualFile

interface PsiElement {
  val containingFile: PsiFile?
}

interface PsiFileSystemItem : PsiElement {
  val virtualFile: VirtualFile
}

interface PsiFile : PsiFileSystemItem {
  val containingDirectory: PsiDirectory?
}

interface PsiDirectory : PsiFileSystemItem
