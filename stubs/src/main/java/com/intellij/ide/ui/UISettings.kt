// Stand-in for the host IDE platform's UI settings: whether help tooltips are shown, and the editor's fractional
// font metrics.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
  companion object {
    @JvmStatic
    var ideHelpTooltipEnabled: Boolean = true

    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = ideHelpTooltipEnabled

    @JvmStatic
    val editorFractionalMetricsHint: Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }
}
