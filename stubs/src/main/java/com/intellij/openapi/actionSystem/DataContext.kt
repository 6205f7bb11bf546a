// Stand-in for the host IDE platform's data context: typed keys, the data context, a snapshot of the
// data already known and the sink that data rules fill (the first value given for a key stands; a
// lazy value is computed when asked for).
package com.intellij.openapi.actionSystem

interface DataContext {
  fun getData(dataId: String): Any?
}

class DataKey<T : Any> private constructor(val name: String) {
  @Suppress("UNCHECKED_CAST")
  fun getData(dataContext: DataContext): T? = dataContext.getData(name) as T?

  companion object {
    // Makes a new key on every call; the platform hands out one shared key per name.
    @JvmStatic
    fun <T : Any> create(name: String): DataKey<T> = DataKey(name)
  }
}

interface DataSnapshot {
  operator fun <T : Any> get(key: DataKey<T>): T?
}

interface DataSink {
  operator fun <T : Any> set(key: DataKey<T>, data: T?)

  fun <T : Any> lazy(key: DataKey<T>, data: () -> T?)
}

/** What the host hands to data rules: the known data as a snapshot, and the sink they add to. */
class DataMap(known: Map<DataKey<*>, Any?> = emptyMap()) : DataSnapshot, DataSink, DataContext {
  private val providers = LinkedHashMap<DataKey<*>, Lazy<Any?>>()

  init {
    known.forEach { (key, value) -> providers[key] = lazyOf(value) }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> get(key: DataKey<T>): T? = providers[key]?.value as T?

  override fun <T : Any> set(key: DataKey<T>, data: T?) {
    providers.putIfAbsent(key, lazyOf(data))
  }

  override fun <T : Any> lazy(key: DataKey<T>, data: () -> T?) {
    providers.putIfAbsent(key, kotlin.lazy(data))
  }

  override fun getData(dataId: String): Any? = providers.entries.firstOrNull { it.key.name == dataId }?.value?.value
}
