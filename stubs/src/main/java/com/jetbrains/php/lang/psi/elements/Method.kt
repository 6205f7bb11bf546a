// Stand-in for the PHP support's method element: `public function name(parameters) {`, its body, `}`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class Method(
  val name: String,
  parameters: List<Parameter> = emptyList(),
  val modifier: PhpModifier = PhpModifier.PUBLIC,
  body: List<PsiElement> = emptyList(),
) : PsiElementBase("", listOf(LeafPsiElement("${modifier.name.lowercase()} function $name("), ParameterList(parameters),
                              LeafPsiElement(") {\n")) +
                       body + LeafPsiElement("}\n")) {
  val parameters: Array<Parameter> get() = children.filterIsInstance<ParameterList>().first().parameters.filterIsInstance<Parameter>().toTypedArray()
}
