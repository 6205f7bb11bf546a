// Stand-in for the host IDE platform's RPC to the backend's managed caches: caches by id, each a map of byte arrays
// (made when first asked for; a null value removes the key). The stand-in's backend keeps them in this process.
package com.intellij.platform.managed.cache

import com.intellij.platform.project.ProjectId
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

data class CacheId(val name: String, val projectId: ProjectId)

data class RemoteManagedCacheBuildParams(val serDeVersion: Int)

class RemoteManagedCacheApi private constructor() {
  private val caches = ConcurrentHashMap<CacheId, ConcurrentHashMap<ByteBuffer, ByteArray>>()

  private fun cache(id: CacheId) = caches.computeIfAbsent(id) { ConcurrentHashMap() }

  suspend fun createCacheAndProvideEntries(id: CacheId, params: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>> =
    cache(id).entries.map { it.key.array() to it.value }.asFlow()

  suspend fun put(id: CacheId, key: ByteArray, value: ByteArray?) {
    if (value == null) cache(id).remove(ByteBuffer.wrap(key)) else cache(id)[ByteBuffer.wrap(key.copyOf())] = value
  }

  suspend fun get(id: CacheId, key: ByteArray): ByteArray? = cache(id)[ByteBuffer.wrap(key)]

  companion object {
    private val instance = RemoteManagedCacheApi()

    @JvmStatic
    fun getInstance(): RemoteManagedCacheApi = instance
  }
}
