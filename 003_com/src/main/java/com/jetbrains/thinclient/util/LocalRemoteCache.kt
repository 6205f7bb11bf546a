/*
 * Layers a typed local cache over a byte-keyed remote cache, encoding keys and values with the
 * given externalizers. Writes and removals go to both caches. Reads try the local cache first and
 * decode from the remote one on a miss. On construction a coroutine copies remote entries into the
 * local cache, keeping any local value already present, so entries() reflects remote data only as
 * far as that copy has progressed.
 */
package com.jetbrains.thinclient.util

import com.intellij.ide.x.i
import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.Pair

class LocalRemoteCache<K, V>(
  val localCache: ManagedCache<K, V> ,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope,
): ManagedCache<K, V> {
  init {
    // copy the remote entries into the local cache in the background
    coroutineScope.launch {
      remoteCache.entries().collect(LocalRemoteCacheCollector(this@LocalRemoteCache))
    }
    if (i.Y() != null)
      setToken("")
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(toBytes(key), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    val localValue = localCache.get(key)
    if (localValue != null) return localValue
    // A remote hit is decoded but not written into the local cache, so repeated misses for the
    // same key go back to the remote cache.
    val bytes = remoteCache.get(toBytes(key)) ?: return null
    return valueFromBytes(bytes)
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(toBytes(key))
  }

  private fun toBytes(data: K): ByteArray {
    return getBytes(data, keySerializer)
  }

  fun keyFromBytes(bytes: ByteArray): K {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return keySerializer.read(stream)
  }

  fun valueFromBytes(bytes: ByteArray): V {
    val stream = DataInputStream(ByteArrayInputStream(bytes))
    return valueSerializer.read(stream)
  }

  private fun valueToBytes(value: V): ByteArray {
    return getBytes(value, valueSerializer)
  }

  /**
   * Each call uses a fresh stream, so the result holds exactly the bytes that one save call
   * writes.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val stream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(stream), data)
    return stream.toByteArray()
  }

  companion object {
    /**
     * Held in the companion object, so one value is shared by every instance.
     */
    private var token: String? = ""

    @JvmStatic
    fun setToken(value: String?) {
      LocalRemoteCache.token = value
    }

    @JvmStatic
    fun getToken(): String? {
      return LocalRemoteCache.token
    }
  }
}
