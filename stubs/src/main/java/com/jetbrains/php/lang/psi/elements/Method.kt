// Stand-in for the PHP support's method element: its attributes, modifiers, `function name(parameters) {`, its
// body, `}`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class Method(
  name: String,
  parameters: List<Parameter> = emptyList(),
  modifier: PhpModifier = PhpModifier.PUBLIC,
  body: List<PsiElement> = emptyList(),
  isStatic: Boolean = false,
) : PsiElementBase("", listOf(PhpModifierList(modifier.name.lowercase() + if (isStatic) " static" else ""), LeafPsiElement(" function "),
                              LeafPsiElement(name), LeafPsiElement("("), ParameterList(parameters), LeafPsiElement(") {\n")) +
                       body + LeafPsiElement("}\n")) {
  val modifierList: PhpModifierList get() = children.filterIsInstance<PhpModifierList>().first()
  private val nameIdentifier: PsiElement get() = children[children.indexOf(modifierList) + 2]
  val name: String get() = nameIdentifier.text
  /**
   * Visibility only, unlike the plugin's PhpModifier, which also tells static, abstract and final;
   * static-ness is read at isStatic from the modifier text.
   */
  val modifier: PhpModifier get() = modifierList.modifier
  val isStatic: Boolean get() = modifierList.isStatic
  val parameters: Array<Parameter> get() = children.filterIsInstance<ParameterList>().first().parameters.filterIsInstance<Parameter>().toTypedArray()
  val containingClass: PhpClass? get() = parent as? PhpClass

  fun setName(name: String): PsiElement = apply { nameIdentifier.replace(LeafPsiElement(name)) }
}
