// Stand-in for the PHP support's modifiers of a class member, e.g. `public static`.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase

class PhpModifierList(text: String) : PsiElementBase(text) {
  val modifier: PhpModifier get() = PhpModifier.entries.firstOrNull { it.name.lowercase() in text.split(' ') } ?: PhpModifier.PUBLIC
  val isStatic: Boolean get() = "static" in text.split(' ')
}
