// Stand-in for the rd framework's optional property: unset until a value is set; subscribers hear only of set values.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptionalProperty<T : Any> : ISource<T> {
  private val inner = Property<T?>(null)

  val valueOrNull: T?
    get() = inner.value

  fun set(value: T) = inner.set(value)

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) = inner.advise(lifetime) { it?.let(handler) }
}

fun <T : Any> OptionalProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
