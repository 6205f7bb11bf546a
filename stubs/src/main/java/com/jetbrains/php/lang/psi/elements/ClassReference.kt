// Stand-in for the PHP support's reference to a class by name, e.g. `Cache` in `Cache::get()`; its type is the
// class it names.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase
import com.jetbrains.php.lang.psi.resolve.types.PhpType

class ClassReference(text: String, val fqn: String = "\\" + text.trimStart('\\')) : PsiElementBase(text), PhpTypedElement {
  val name: String get() = text.substringAfterLast('\\')
  override val type: PhpType get() = PhpType(setOf(fqn))
}
