// Stand-in for the PHP support's visitor of PHP elements: a method call is visited as one.
package com.jetbrains.php.lang.psi.visitors

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiElementVisitor
import com.jetbrains.php.lang.psi.elements.MethodReference

open class PhpElementVisitor : PsiElementVisitor() {
  override fun visitElement(element: PsiElement) {
    // Only method calls reach a visitPhp method in this stub, while the PHP support's visitor also
    // has such methods for many other kinds of element.
    if (element is MethodReference) visitPhpMethodReference(element)
  }

  open fun visitPhpMethodReference(reference: MethodReference) {}

  companion object {
    /** Visits nothing. */
    @JvmField
    val EMPTY = PhpElementVisitor()
  }
}
