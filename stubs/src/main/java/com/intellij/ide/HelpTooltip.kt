// Stand-in for the host IDE platform's help tooltip: a description installed on a component (the stand-in host shows
// no popups, so hiding one does nothing).
package com.intellij.ide

import java.awt.Component
import javax.swing.JComponent

class HelpTooltip {
  var description: String? = null
    private set

  fun setDescription(description: String): HelpTooltip = apply { this.description = description }

  fun installOn(component: JComponent) = component.putClientProperty(KEY, this)

  companion object {
    private const val KEY = "HelpTooltip"

    @JvmStatic
    fun getTooltipFor(component: JComponent): HelpTooltip? = component.getClientProperty(KEY) as HelpTooltip?

    @JvmStatic
    fun dispose(component: Component) {
      (component as? JComponent)?.putClientProperty(KEY, null)
    }

    @JvmStatic
    fun hide(component: Component) {}
  }
}
