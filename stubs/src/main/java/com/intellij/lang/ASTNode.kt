// Stand-in for the host IDE platform's node of a syntax tree: its element type.
package com.intellij.lang

import com.intellij.psi.tree.IElementType

class ASTNode(val elementType: IElementType)
