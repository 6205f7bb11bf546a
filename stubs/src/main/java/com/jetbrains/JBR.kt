// Stand-in for the host's Java runtime's extensions: font metrics measured as the runtime lays text out (the stand-in
// measures with the standard font APIs).
package com.jetbrains

import java.awt.Font
import java.awt.font.FontRenderContext

object JBR {
  class FontMetrics(val font: Font, val context: FontRenderContext)

  class FontMetricsAccessor {
    fun getMetrics(font: Font, context: FontRenderContext): FontMetrics = FontMetrics(font, context)

    /** The advance of a code point in the font. */
    fun codePointWidth(metrics: FontMetrics, codePoint: Int): Float =
      metrics.font.getStringBounds(String(Character.toChars(codePoint)), metrics.context).width.toFloat()
  }

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor()
}
