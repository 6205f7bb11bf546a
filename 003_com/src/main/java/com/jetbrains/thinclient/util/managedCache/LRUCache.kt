package com.jetbrains.thinclient.util.managedCache

/** A map of at most [maxSize] entries that drops the least recently used one first. */
internal class LRUCache<K, V>(private val maxSize: Int = DEFAULT_MAX_SIZE) {
  /**
   * With access order set to true, a get also moves the entry to the end. Eviction therefore drops
   * the least recently read or written entry, not the oldest inserted one.
   */
  private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
    // This runs after each insertion and drops at most one entry. For example, with 1024, the
    // 1025th key evicts one.
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean = size > maxSize
  }

  operator fun get(key: K): V? = map[key]

  operator fun set(key: K, value: V) {
    map[key] = value
  }

  fun remove(key: K) {
    map.remove(key)
  }

  fun clear() = map.clear()

  /** A copy of the entries, the least recently used first. */
  val entries: List<Map.Entry<K, V>>
    get() = map.entries.map { java.util.AbstractMap.SimpleImmutableEntry(it) }

  companion object {
    const val DEFAULT_MAX_SIZE = 1024
  }
}
