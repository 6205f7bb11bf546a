// Stand-in for the host IDE platform's low-memory watcher: the registered actions run when the platform signals that
// memory runs low, until they are stopped.
package com.intellij.openapi.util

import java.util.concurrent.CopyOnWriteArrayList

class LowMemoryWatcher private constructor(private val action: Runnable) {
  fun stop() {
    watchers.remove(this)
  }

  companion object {
    private val watchers = CopyOnWriteArrayList<LowMemoryWatcher>()

    @JvmStatic
    fun register(action: Runnable): LowMemoryWatcher = LowMemoryWatcher(action).also { watchers += it }

    /** What the platform calls when memory runs low (after a collection, if [afterGc]). */
    @JvmStatic
    fun onLowMemorySignalReceived(afterGc: Boolean) = watchers.forEach { it.action.run() }
  }
}
