// Stand-in for the host IDE platform's service base with a lifetime: the lifetime ends when the service
// is disposed (with its session or project).
package com.jetbrains.rd.platform.util.idea

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

abstract class LifetimedService {
  protected val serviceLifetime = LifetimeDefinition()

  open fun dispose() = serviceLifetime.terminate()
}
