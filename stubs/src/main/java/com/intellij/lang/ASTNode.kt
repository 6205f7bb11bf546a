// Stand-in for the host IDE platform's node of a syntax tree: its element type and its element.
package com.intellij.lang

import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType

class ASTNode(val elementType: IElementType, val psi: PsiElement) {
  /** The node of the first child element of [type]. */
  fun findChildByType(type: IElementType): ASTNode? = psi.children.map { it.node }.firstOrNull { it.elementType == type }
}
