// Stand-in for the PHP support's variable, with the type known for it: the type given, else `$this` has the type of
// its class and a method's parameter the type it is declared with.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.resolve.types.PhpType

class Variable(name: String, private val givenType: PhpType? = null) : PsiElementBase("\$$name"), PhpTypedElement, PhpReference {
  val name: String get() = text.removePrefix("\$")

  override val type: PhpType
    get() = givenType ?: when (name) {
      "this" -> PsiTreeUtil.getParentOfType(this, PhpClass::class.java)?.let { PhpType(setOf(it.fqn)) }
      else -> PsiTreeUtil.getParentOfType(this, Method::class.java)?.parameters?.firstOrNull { it.name == name }?.declaredType
    } ?: PhpType(emptySet())
}
