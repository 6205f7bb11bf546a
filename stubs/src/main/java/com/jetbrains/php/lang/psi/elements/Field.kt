// Stand-in for the PHP support's class field, a property or a constant: `public $name = default;`, the default
// value a child.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class Field(
  val name: String,
  val modifier: PhpModifier = PhpModifier.PUBLIC,
  defaultValue: PsiElement? = null,
  val isConstant: Boolean = false,
) : PsiElementBase("", listOfNotNull(LeafPsiElement(modifier.name.lowercase() + (if (isConstant) " const $name" else " \$$name")),
                                     defaultValue?.let { LeafPsiElement(" = ") }, defaultValue, LeafPsiElement(";\n"))) {
  val defaultValue: PsiElement? get() = children.firstOrNull { it !is LeafPsiElement }
}
