// Stand-in for the host IDE platform's drag and drop: what a drag starts with, the event of a drop, a drop from outside
// the IDE, and the manager that sources and targets register with (the stand-in host has no screen to drag on, so it
// keeps none of them).
package com.intellij.ide.dnd

import java.awt.datatransfer.Transferable
import javax.swing.JComponent

enum class DnDAction

class DnDDragStartBean(val attachedObject: Any)

class DnDEvent(val attachedObject: Any?)

interface DnDSource

interface DnDTarget

interface DnDNativeTarget : DnDTarget {
  class EventInfo(val transferable: Transferable)
}

class DnDManager private constructor() {
  fun registerSource(source: DnDSource, component: JComponent) {}

  fun registerTarget(target: DnDTarget, component: JComponent) {}

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
