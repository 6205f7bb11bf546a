// Stand-in for the host IDE platform's visitor of syntax tree elements (an element's accept() calls visitElement).
package com.intellij.psi

open class PsiElementVisitor {
  open fun visitElement(element: PsiElement) {}
}
