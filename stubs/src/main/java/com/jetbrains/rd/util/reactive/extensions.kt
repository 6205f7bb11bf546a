// Stand-in for the rd framework's reactive shorthands: a signal of no value, and a subscription that hears one value only.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun ISignal<Unit>.fire() = fire(Unit)

/** [handler] gets the first value only (while [lifetime] lasts). */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = LifetimeDefinition(lifetime)
  advise(once) { value ->
    if (once.isAlive) {
      once.terminate()
      handler(value)
    }
  }
}
