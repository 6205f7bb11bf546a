// Stand-in for the PHP support's syntax tree utilities.
package com.jetbrains.php.lang.psi

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil

object PhpPsiUtil {
  /** The nearest strict ancestor of [element] that is a [aClass]. */
  @JvmStatic
  fun <T : PsiElement> getParentOfClass(element: PsiElement?, aClass: Class<T>): T? = PsiTreeUtil.getParentOfType(element, aClass)
}
