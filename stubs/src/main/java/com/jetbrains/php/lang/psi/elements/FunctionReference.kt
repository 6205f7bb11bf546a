// Stand-in for the PHP support's call of a function, e.g. `view('home')`: its name, `(`, its arguments, `)`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

open class FunctionReference(name: String, arguments: List<PsiElement>, val fqn: String = "\\$name",
                             receiver: List<PsiElement> = emptyList()) :
  PsiElementBase("", receiver + LeafPsiElement(name) + LeafPsiElement("(") + ParameterList(arguments) + LeafPsiElement(")")), PhpReference {
  val parameterList: ParameterList get() = children.filterIsInstance<ParameterList>().first()
  val parameters: Array<PsiElement> get() = parameterList.parameters
  private val nameIdentifier: PsiElement get() = children[children.indexOf(parameterList) - 2]
  val name: String get() = nameIdentifier.text

  /**
   * Only the name leaf changes; fqn keeps its constructed value, unlike the plugin's, which
   * follows the name.
   */
  fun setName(name: String): PsiElement = apply { nameIdentifier.replace(LeafPsiElement(name)) }
}
