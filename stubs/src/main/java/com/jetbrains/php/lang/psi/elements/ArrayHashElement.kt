// Stand-in for the PHP support's key-value pair of an array, `key => value`: the key in an element of type
// ARRAY_KEY, the value in one of type ARRAY_VALUE.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.impl.PhpPsiElementImpl

class ArrayHashElement(key: PsiElement, value: PsiElement) : PsiElementBase("", listOf(
  PhpPsiElementImpl(PhpElementTypes.ARRAY_KEY, key), LeafPsiElement(" => "), PhpPsiElementImpl(PhpElementTypes.ARRAY_VALUE, value))) {
  val key: PsiElement? get() = children.first().firstChild
  val value: PsiElement? get() = children.last().firstChild
}
