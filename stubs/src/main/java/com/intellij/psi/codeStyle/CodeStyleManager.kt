// Stand-in for the host IDE platform's code formatter. The stand-in host has none: code keeps the layout it was
// made with.
package com.intellij.psi.codeStyle

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

class CodeStyleManager private constructor() {
  fun reformat(element: PsiElement): PsiElement = element

  companion object {
    private val instance = CodeStyleManager()

    @JvmStatic
    fun getInstance(project: Project): CodeStyleManager = instance
  }
}
