// Stand-in for the rd framework's lifetime definition: a lifetime that its owner ends, nested in a
// parent lifetime (ended with it).
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition(parent: Lifetime = eternal) : Lifetime() {
  val lifetime: Lifetime
    get() = this

  init {
    parent.onTermination { terminate() }
  }

  fun terminate(supportsTerminationUnderExecuting: Boolean = false) = terminateLifetime()
}
