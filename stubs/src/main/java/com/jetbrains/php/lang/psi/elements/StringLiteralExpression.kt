// Stand-in for the PHP support's string literal: its text with the quotes (a token), its contents without them.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement

class StringLiteralExpression(text: String) : PsiElementBase("", listOf(LeafPsiElement(text))) {
  val contents: String get() = text.substring(1, text.length - 1)
}
