// Stand-in for the rd framework's viewable map: a map that tells its subscribers of every added and removed entry
// (on subscribing, of each entry it already holds).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

enum class AddRemove { Add, Remove }

interface IViewableMap<K : Any, V : Any> : Map<K, V> {
  fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit)

  /** [handler] gets each entry with a lifetime that ends when the entry is removed (or [lifetime] ends). */
  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    val entryLifetimes = HashMap<K, LifetimeDefinition>()
    adviseAddRemove(lifetime) { kind, key, value ->
      entryLifetimes.remove(key)?.terminate()
      if (kind == AddRemove.Add) handler(LifetimeDefinition(lifetime).also { entryLifetimes[key] = it }, java.util.AbstractMap.SimpleEntry(key, value))
    }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) = view(lifetime) { entryLifetime, entry: Map.Entry<K, V> ->
    handler(entryLifetime, entry.key, entry.value)
  }
}

class ViewableMap<K : Any, V : Any> : AbstractMap<K, V>(), IViewableMap<K, V> {
  private val storage = ConcurrentHashMap<K, V>()
  private val handlers = CopyOnWriteArrayList<(AddRemove, K, V) -> Unit>()

  override val entries: Set<Map.Entry<K, V>>
    get() = storage.entries

  override val values: Collection<V>
    get() = storage.values

  override operator fun get(key: K): V? = storage[key]

  operator fun set(key: K, value: V) {
    storage.put(key, value)?.let { old -> handlers.forEach { it(AddRemove.Remove, key, old) } }
    handlers.forEach { it(AddRemove.Add, key, value) }
  }

  fun remove(key: K): V? = storage.remove(key)?.also { old -> handlers.forEach { it(AddRemove.Remove, key, old) } }

  override fun adviseAddRemove(lifetime: Lifetime, handler: (AddRemove, K, V) -> Unit) {
    if (!lifetime.onTerminationIfAlive { handlers.remove(handler) }) return
    handlers += handler
    storage.forEach { (key, value) -> handler(AddRemove.Add, key, value) }
  }
}

/** Keeps [target] holding this map's entries, each value converted by [transform], for as long as [lifetime] lives. */
fun <K : Any, V : Any, R : Any> IViewableMap<K, V>.flowInto(lifetime: Lifetime, target: ViewableMap<K, R>, transform: (V) -> R) =
  adviseAddRemove(lifetime) { kind, key, value -> if (kind == AddRemove.Add) target[key] = transform(value) else target.remove(key) }
