// Stand-in for the rd framework's property flows: a source whose values flow into a property, and a boolean
// property's false spells, each with a lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/** Sets [target] to each value of this source for as long as [lifetime] lives. */
fun <T> ISource<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) = advise(lifetime) { target.set(it) }

/** [handler] gets each spell in which the value is false, with a lifetime that ends when it turns true. */
fun IPropertyView<Boolean>.whenFalse(lifetime: Lifetime, handler: (Lifetime) -> Unit) =
  map { if (it) null else Unit }.viewNotNull(lifetime) { falseLifetime, _ -> handler(falseLifetime) }
