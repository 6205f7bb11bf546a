// Stand-in for the rd framework's reactive properties: a value, and one that may also be unset. Setting
// a different value tells the subscribers.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class Property<T>(value: T) : IProperty<T> {
  private val change = Signal<T>()

  @Volatile
  override var value: T = value
    set(newValue) {
      if (field == newValue) return
      field = newValue
      change.fire(newValue)
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handler(value)
    change.advise(lifetime, handler)
  }
}

class OptProperty<T>(value: T) : Property<T>(value)
