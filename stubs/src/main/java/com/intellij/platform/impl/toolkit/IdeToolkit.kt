// Stand-in for the host IDE platform's own AWT toolkit for mirrored windows: its graphics environment, keyboard focus
// peer and mouse info. The stand-in host draws no windows: focus and mouse state are only recorded.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.GraphicsConfiguration
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import javax.swing.SwingUtilities

class IdeGraphicsEnvironment {
  /** The configuration of the screen that holds most of [bounds], if there is a screen. */
  fun findGraphicsConfigurationFor(bounds: Rectangle): GraphicsConfiguration? {
    if (GraphicsEnvironment.isHeadless()) return null
    return GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration }
      .maxByOrNull { it.bounds.intersection(bounds).let { r -> if (r.isEmpty) 0 else r.width * r.height } }
  }

  companion object {
    @JvmStatic
    val instance = IdeGraphicsEnvironment()
  }
}

class IdeKeyboardFocusManagerPeer {
  @Volatile
  var currentFocusedWindow: Window? = null

  companion object {
    /** Moves the focus from [current] to [lightweightChild] of [window]; answers whether it moved. */
    @JvmStatic
    fun deliverFocus(current: Component?, lightweightChild: Component, window: Window, temporary: Boolean,
                     focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
      if (!focusedWindowChangeAllowed && IdeToolkit.getInstance().keyboardFocusManagerPeer.currentFocusedWindow != window) return false
      current?.dispatchEvent(FocusEvent(current, FocusEvent.FOCUS_LOST, temporary, lightweightChild, cause))
      lightweightChild.dispatchEvent(FocusEvent(lightweightChild, FocusEvent.FOCUS_GAINED, temporary, current, cause))
      return true
    }
  }
}

object IdeMouseInfoPeer {
  /** The component the mouse was last over. */
  @Volatile
  var componentUnderCursor: Component? = null
    private set

  @JvmStatic
  fun processMouseEvent(event: MouseEvent, target: Window) {
    componentUnderCursor = if (event.id == MouseEvent.MOUSE_EXITED) null
                           else SwingUtilities.getDeepestComponentAt(target, event.x, event.y)
  }
}

class IdeToolkit {
  val keyboardFocusManagerPeer = IdeKeyboardFocusManagerPeer()

  companion object {
    private val instance = IdeToolkit()

    @JvmStatic
    fun getInstance(): IdeToolkit = instance
  }
}
