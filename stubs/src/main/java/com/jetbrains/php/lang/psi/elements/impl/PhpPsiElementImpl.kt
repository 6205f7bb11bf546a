// Stand-in for the PHP support's plain element of a given element type, e.g. the key or the value of an array item.
package com.jetbrains.php.lang.psi.elements.impl

import com.intellij.lang.ASTNode
import com.intellij.psi.PsiElement
import com.intellij.psi.impl.PsiElementBase
import com.intellij.psi.tree.IElementType

class PhpPsiElementImpl(private val elementType: IElementType, child: PsiElement) : PsiElementBase("", listOf(child)) {
  override fun getNode(): ASTNode = ASTNode(elementType, this)
}
