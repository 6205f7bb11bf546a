// Stand-in for the rd framework's lifetime: how long a subscription lasts; the eternal one never ends.
package com.jetbrains.rd.util.lifetime

import java.util.concurrent.CopyOnWriteArrayList

open class Lifetime {
  companion object {
    @JvmStatic
    val eternal: Lifetime = Lifetime()
  }

  private val terminationActions = CopyOnWriteArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  /** Runs [action] when this lifetime ends (at once if it has ended). */
  fun onTermination(action: () -> Unit) {
    if (this === eternal) return
    terminationActions += action
    if (!isAlive && terminationActions.remove(action)) action()
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  /** Ends this lifetime: its termination actions run in the reverse order of their registration. */
  protected fun terminateLifetime() {
    if (this === eternal) return
    synchronized(this) {
      if (!isAlive) return
      isAlive = false
    }
    while (terminationActions.isNotEmpty()) terminationActions.removeAt(terminationActions.size - 1)()
  }
}

val Lifetime.isNotAlive: Boolean
  get() = !isAlive
