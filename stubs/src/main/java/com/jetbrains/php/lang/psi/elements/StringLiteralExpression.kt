// Stand-in for the PHP support's string literal: its text with the quotes, its contents without them.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase

class StringLiteralExpression(text: String) : PsiElementBase(text) {
  val contents: String get() = text.substring(1, text.length - 1)
}
