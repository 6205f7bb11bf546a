// Stand-in for the host IDE platform's element type of a syntax tree node: one per name.
package com.intellij.psi.tree

/**
 * Two types with one name are equal here, unlike the platform's, where each instance is distinct
 * and also takes a language.
 */
data class IElementType(val debugName: String) {
  override fun toString() = debugName
}
