// Stand-in for the host IDE platform's font families: a family's font of a style and size (the stand-in knows no
// sub-families and takes the family's own regular and bold faces).
package com.intellij.openapi.editor.impl

import java.awt.Font

object FontFamilyService {
  @JvmStatic
  fun getFont(family: String, regularSubFamily: String?, boldSubFamily: String?, style: Int, size: Float): Font =
    Font(family, style, 1).deriveFont(size)
}
