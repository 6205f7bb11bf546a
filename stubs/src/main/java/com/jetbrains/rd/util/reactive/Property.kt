// Stand-in for the rd framework's reactive properties: a value that tells its subscribers of each
// change (and, on subscribing, of the value it holds), and one that may also be unset.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class Property<T>(initial: T) : IProperty<T> {
  private val signal = Signal<T>()

  @Volatile
  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      signal.fire(newValue)
    }

  override val change: ISource<T>
    get() = signal

  override fun set(newValue: T) {
    value = newValue
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handler(value)
    signal.advise(lifetime, handler)
  }
}

/**
 * This always holds a value, unlike rd's OptProperty, which can be unset.
 */
class OptProperty<T>(value: T) : Property<T>(value)
