package com.jetbrains.thinclient.util

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/** Stores each remote entry in the local cache unless the local cache already has a value for its key. */
internal class LocalRemoteCacheCollector<K, V>(private val cache: LocalRemoteCache<K, V>) : FlowCollector<Pair<ByteArray, ByteArray>> {
  override suspend fun emit(value: Pair<ByteArray, ByteArray>) {
    val keyBytes = value.first
    val valueBytes = value.second
    val key = cache.keyFromBytes(keyBytes)
    val data = cache.valueFromBytes(valueBytes)
    if (cache.localCache.get(key) == null)
      cache.localCache.put(key, data)
  }
}
