// Stand-in for the host IDE platform's position tracker: where a balloon or hint shows, beside a component.
package com.intellij.util.ui

import com.intellij.ui.awt.RelativePoint
import java.awt.Component

abstract class PositionTracker<T>(open val component: Component?) {
  abstract fun recalculateLocation(target: T): RelativePoint?

  /** Always at one point. */
  class Static<T>(private val point: RelativePoint?) : PositionTracker<T>(point?.originalComponent) {
    override fun recalculateLocation(target: T): RelativePoint? = point
  }
}
