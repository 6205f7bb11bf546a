// Stand-in for the PHP support's element types (those the plugin tells apart).
package com.jetbrains.php.lang.parser

import com.intellij.psi.tree.IElementType

object PhpElementTypes {
  @JvmField
  val ARRAY_KEY = IElementType("ARRAY_KEY")

  @JvmField
  val ARRAY_VALUE = IElementType("ARRAY_VALUE")
}
