// Stand-in for the PHP support's call of a function, e.g. `view('home')`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

open class FunctionReference(val name: String, arguments: List<PsiElement>, val fqn: String = "\\$name",
                             receiver: List<PsiElement> = emptyList()) :
  PsiElementBase("", receiver + LeafPsiElement("$name(") + ParameterList(arguments) + LeafPsiElement(")")) {
  val parameters: Array<PsiElement> get() = children.filterIsInstance<ParameterList>().first().parameters
}
