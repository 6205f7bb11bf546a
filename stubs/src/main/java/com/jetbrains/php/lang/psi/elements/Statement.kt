// Stand-in for the PHP support's statements: an expression followed by `;`, `return expression;`, and the
// assignment `$variable = value`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

open class Statement(children: List<PsiElement>) : PsiElementBase("", children) {
  constructor(expression: PsiElement) : this(listOf(expression, LeafPsiElement(";\n")))
}

class PhpReturn(argument: PsiElement) : Statement(listOf(LeafPsiElement("return "), argument, LeafPsiElement(";\n"))) {
  val argument: PsiElement? get() = children.firstOrNull { it !is LeafPsiElement }
}

class AssignmentExpression(variable: PsiElement, value: PsiElement) : PsiElementBase("", listOf(variable, LeafPsiElement(" = "), value))
