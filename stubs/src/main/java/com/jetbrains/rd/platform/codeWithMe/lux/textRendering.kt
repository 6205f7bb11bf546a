// Stand-in for the host IDE platform's conversions of AWT text rendering hints to and from their Lux models.
package com.jetbrains.rd.platform.codeWithMe.lux

import java.awt.RenderingHints

enum class LxTextAntialiasing(val awtHint: Any) {
  Off(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF),
  Gray(RenderingHints.VALUE_TEXT_ANTIALIAS_ON),
  Subpixel(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB),
}

fun textAntiAliasingHintToLx(hint: Any?): LxTextAntialiasing = when (hint) {
  RenderingHints.VALUE_TEXT_ANTIALIAS_OFF, null -> LxTextAntialiasing.Off
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT -> LxTextAntialiasing.Gray
  else -> LxTextAntialiasing.Subpixel
}

fun LxTextAntialiasing.toAwtHint(): Any = awtHint

fun fractionalMetricsEnabled(hint: Any?): Boolean = hint == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun fractionalMetricsAwtHint(enabled: Boolean): Any =
  if (enabled) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
