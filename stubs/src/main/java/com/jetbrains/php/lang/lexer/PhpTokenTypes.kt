// Stand-in for the PHP support's token types (those the plugin looks for).
package com.jetbrains.php.lang.lexer

import com.intellij.psi.tree.IElementType

object PhpTokenTypes {
  /** `{` */
  @JvmField
  val chLBRACE = IElementType("chLBRACE")
}
