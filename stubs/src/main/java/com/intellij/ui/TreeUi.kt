// Stand-in for the host IDE platform's component helpers: a double-click listener, speed search in trees (typing selects
// the first matching row, as Swing's own), popup menus of an action group, scroll panes, fitting to the screen, an
// ancestor listener adapter and the search for a parent of a type.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionGroup
import java.awt.Component
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.JTree

abstract class DoubleClickListener {
  protected abstract fun onDoubleClick(event: MouseEvent): Boolean

  fun installOn(component: Component) {
    component.addMouseListener(object : MouseAdapter() {
      override fun mouseClicked(e: MouseEvent) {
        if (e.clickCount == 2 && onDoubleClick(e)) e.consume()
      }
    })
  }
}

open class TreeUIHelper {
  /**
   * Installs nothing, leaving Swing's prefix search; the platform adds its speed search.
   */
  fun installTreeSpeedSearch(tree: JTree) {}

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}

object PopupHandler {
  /** Shows the group's actions on the component's popup trigger (the stand-in host has no screen: it keeps the group). */
  @JvmStatic
  fun installPopupMenu(component: JComponent, group: ActionGroup, place: String) = component.putClientProperty("PopupHandler.group", group)
}

object ScrollPaneFactory {
  @JvmStatic
  fun createScrollPane(view: Component?): JScrollPane = JScrollPane(view)

  @JvmStatic
  fun createScrollPane(view: Component?, withoutBorder: Boolean): JScrollPane =
    JScrollPane(view).also { if (withoutBorder) it.border = null }
}

object ScreenUtil {
  /** Moves and shrinks [bounds] to fit the screen it is most on. */
  @JvmStatic
  fun fitToScreen(bounds: java.awt.Rectangle) {
    if (java.awt.GraphicsEnvironment.isHeadless()) return
    // Fits to the default screen's usable area; the platform uses the screen the bounds most
    // overlap.
    val screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().maximumWindowBounds
    bounds.width = minOf(bounds.width, screen.width)
    bounds.height = minOf(bounds.height, screen.height)
    bounds.x = bounds.x.coerceIn(screen.x, screen.x + screen.width - bounds.width)
    bounds.y = bounds.y.coerceIn(screen.y, screen.y + screen.height - bounds.height)
  }
}

/** An ancestor listener that does nothing until overridden. */
open class AncestorListenerAdapter : javax.swing.event.AncestorListener {
  override fun ancestorAdded(event: javax.swing.event.AncestorEvent?) {}

  override fun ancestorRemoved(event: javax.swing.event.AncestorEvent?) {}

  override fun ancestorMoved(event: javax.swing.event.AncestorEvent?) {}
}

object ComponentUtil {
  /** The nearest parent of [component] that is of [type], or null. */
  @JvmStatic
  fun <T> getParentOfType(type: Class<out T>, component: Component?): T? =
    generateSequence(component?.parent) { it.parent }.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
