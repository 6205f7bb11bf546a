// Stand-in for the host IDE platform's node of a syntax tree: the element it stands for and its element type.
package com.intellij.lang

import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType

class ASTNode(val psi: PsiElement, val elementType: IElementType)
