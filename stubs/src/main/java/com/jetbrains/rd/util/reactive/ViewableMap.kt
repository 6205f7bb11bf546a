// Stand-in for the rd framework's viewable map: a map that tells its subscribers of every added and removed entry
// (on subscribing, of each entry it already holds).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

enum class AddRemove { Add, Remove }

class ViewableMap<K : Any, V : Any> {
  private val entries = ConcurrentHashMap<K, V>()
  private val handlers = CopyOnWriteArrayList<(AddRemove, K, V) -> Unit>()

  val values: Collection<V>
    get() = entries.values

  operator fun get(key: K): V? = entries[key]

  operator fun set(key: K, value: V) {
    entries.put(key, value)?.let { old -> handlers.forEach { it(AddRemove.Remove, key, old) } }
    handlers.forEach { it(AddRemove.Add, key, value) }
  }

  fun remove(key: K): V? = entries.remove(key)?.also { old -> handlers.forEach { it(AddRemove.Remove, key, old) } }

  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    if (!lifetime.onTerminationIfAlive { handlers.remove(handler) }) return
    handlers += handler
    entries.forEach { (key, value) -> handler(AddRemove.Add, key, value) }
  }
}
