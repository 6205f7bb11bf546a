// Stand-in for the rd framework's lifetimed collection entries.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableMap

/** Puts [value] under [key], which must be free, for as long as [lifetime] lives. */
fun <K : Any, V : Any> ViewableMap<K, V>.addUnique(lifetime: Lifetime, key: K, value: V) {
  require(this[key] == null) { "$key is already there" }
  if (lifetime.onTerminationIfAlive { remove(key) }) this[key] = value
}

/** Adds [value], which must not be there yet, for as long as [lifetime] lives. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  require(value !in this) { "$value is already there" }
  if (lifetime.onTerminationIfAlive { remove(value) }) add(value)
}

/** Puts [value] under [key] for as long as [lifetime] lives. */
fun <K : Any, V : Any> ViewableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  if (lifetime.onTerminationIfAlive { remove(key) }) this[key] = value
}
