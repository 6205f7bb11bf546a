// Stand-in for the host IDE platform's event queue: an event is dispatched to its source component at once.
package com.intellij.ide

import java.awt.AWTEvent
import java.awt.Component

class IdeEventQueue {
  /**
   * Dispatches straight to the source component, with none of the platform queue's dispatchers.
   */
  fun dispatchEvent(event: AWTEvent) {
    (event.source as? Component)?.dispatchEvent(event)
  }

  companion object {
    private val instance = IdeEventQueue()

    @JvmStatic
    fun getInstance(): IdeEventQueue = instance
  }
}
