// Stand-in for the PHP support's parameter list: the parameters of a declaration, or the arguments of a call,
// separated by commas.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class ParameterList(parameters: List<PsiElement>) :
  PsiElementBase("", parameters.flatMapIndexed { i, it -> if (i == 0) listOf(it) else listOf(LeafPsiElement(", "), it) }) {
  /** The parameters, or the arguments of a call. */
  val parameters: Array<PsiElement> get() = children.filter { it !is LeafPsiElement }.toTypedArray()
}
