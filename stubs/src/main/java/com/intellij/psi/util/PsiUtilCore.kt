// Stand-in for the host IDE platform's PSI utilities. The stand-in host builds no PSI.
package com.intellij.psi.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiFileSystemItem

object PsiUtilCore {
  /**
   * Always null here, unlike the platform, which gives the file's or directory's PSI.
   */
  @JvmStatic
  fun findFileSystemItem(project: Project?, file: VirtualFile): PsiFileSystemItem? = null
}
