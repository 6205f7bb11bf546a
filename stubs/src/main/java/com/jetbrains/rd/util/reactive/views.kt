// Stand-in for the rd framework's views of a property: each value gets a lifetime that ends when the value changes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** [handler] gets each non-null value with a lifetime that lasts until the next value. */
fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
  var current: LifetimeDefinition? = null
  lifetime.onTermination { current?.terminate() }
  advise(lifetime) { value ->
    current?.terminate()
    current = null
    if (value != null) handler(LifetimeDefinition(lifetime).also { current = it }, value)
  }
}
