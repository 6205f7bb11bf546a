// Stand-in for the PHP support's array, `[a, 'k' => v]`: its items are key-value pairs and values, a value
// wrapped in an element of type ARRAY_VALUE.
package com.jetbrains.php.lang.psi.elements

import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.impl.PhpPsiElementImpl

class ArrayCreationExpression(items: List<PsiElement>) : PsiElementBase("", listOf(LeafPsiElement("[")) + items.flatMapIndexed { i, item ->
  listOfNotNull(LeafPsiElement(", ").takeIf { i > 0 }, item as? ArrayHashElement ?: PhpPsiElementImpl(PhpElementTypes.ARRAY_VALUE, item))
} + LeafPsiElement("]")) {
  val hashElements: List<ArrayHashElement> get() = children.filterIsInstance<ArrayHashElement>()
}
