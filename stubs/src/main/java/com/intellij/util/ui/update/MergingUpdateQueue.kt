// Stand-in for the host IDE platform's merging update queue: queued updates run after the merging time span, an
// update that can eat another one replaces it; a span of 0 runs them at once.
package com.intellij.util.ui.update

import java.util.Timer
import java.util.TimerTask
import javax.swing.JComponent

abstract class Update(val identity: Any) : Runnable {
  open fun canEat(update: Update): Boolean = false
}

class MergingUpdateQueue(name: String, private var mergingTimeSpan: Int, isActive: Boolean,
                         modalityStateComponent: JComponent?) {
  private val pending = ArrayList<Update>()
  private val timer = Timer(name, true)

  fun setMergingTimeSpan(timeSpan: Int) {
    mergingTimeSpan = timeSpan
  }

  fun queue(update: Update) {
    synchronized(pending) {
      pending.removeAll { update.canEat(it) }
      pending += update
    }
    if (mergingTimeSpan <= 0) flush()
    else timer.schedule(object : TimerTask() {
      // Runs on the timer thread; the platform's queue runs updates on the EDT.
      override fun run() = flush()
    }, mergingTimeSpan.toLong())
  }

  fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    updates.forEach { it.run() }
  }

  companion object {
    @JvmField
    val ANY_COMPONENT: JComponent? = null
  }
}
