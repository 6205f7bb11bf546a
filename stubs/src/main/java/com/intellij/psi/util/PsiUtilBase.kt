// Stand-in for the host IDE platform's PSI lookups: the stand-in host has no PSI of an editor's document.
package com.intellij.psi.util

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

object PsiUtilBase {
  /**
   * Always null here, unlike the platform, which gives the PSI file of the editor's document.
   */
  @JvmStatic
  fun getPsiFileInEditor(editor: Editor, project: Project): PsiFile? = null
}
