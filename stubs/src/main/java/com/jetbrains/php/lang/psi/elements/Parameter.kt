// Stand-in for the PHP support's parameter of a function or method, e.g. `?Request $request = null` or, promoted,
// `private readonly Mailer $mailer`. Its declared type's class names are resolved in its file (see resolveClassName).
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.php.lang.psi.PHP_BUILT_IN_TYPES
import com.jetbrains.php.lang.psi.resolveClassName
import com.jetbrains.php.lang.psi.resolve.types.PhpType

class Parameter(val name: String, text: String = "\$$name") : PsiElementBase("", listOf(LeafPsiElement(text))) {
  /** The types the parameter is declared with ("?X" is X or null); empty for none. */
  val declaredType: PhpType
    get() {
      val declared = text.substringBefore("\$$name").split(' ').filter { it.isNotEmpty() && it !in MODIFIERS }.joinToString("")
      val names = declared.removePrefix("?").split('|').filter { it.isNotEmpty() }
        .map { if (it.lowercase() in PHP_BUILT_IN_TYPES) it.lowercase() else resolveClassName(this, it) }
      return PhpType((names + listOfNotNull("null".takeIf { declared.startsWith("?") })).toSet())
    }

  private companion object {
    val MODIFIERS = setOf("public", "protected", "private", "readonly")
  }
}
