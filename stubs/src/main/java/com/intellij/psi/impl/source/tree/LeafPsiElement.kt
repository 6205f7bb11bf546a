// Stand-in for the host IDE platform's leaf of a syntax tree: a token (a keyword, a name, punctuation).
package com.intellij.psi.impl.source.tree

import com.intellij.psi.impl.PsiElementBase

/**
 * Takes only text, unlike the platform's leaf, which also takes an element type.
 */
class LeafPsiElement(text: String) : PsiElementBase(text)
