// Stand-in for the PHP support's reference to a class by name, e.g. `Cache` in `Cache::get()`; its type is the
// class it names. Unless given, the class is the one its name means in its file (see resolveClassName).
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase
import com.jetbrains.php.lang.psi.resolve.types.PhpType
import com.jetbrains.php.lang.psi.resolveClassName

class ClassReference(text: String, private val givenFqn: String? = null) : PsiElementBase(text), PhpTypedElement, PhpReference {
  val fqn: String get() = givenFqn ?: resolveClassName(this, text)
  val name: String get() = text.substringAfterLast('\\')
  override val type: PhpType get() = PhpType(setOf(fqn))
}
