/*
 * Keeps cache entries in memory in an LRUCache, and every read and write goes through one
 * coroutine Mutex. A low-memory callback feeds a shared flow. A coroutine in the given scope
 * collects that flow and clears the map. The callback is unregistered when that scope's job
 * completes.
 */
package com.jetbrains.thinclient.util.managedCache

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InMemoryPersistentManagedCache<K: Any, V: Any>(scope: CoroutineScope) : ManagedCache<K, V> {
    private val map = LRUCache<K, V>()
    private val lock = Mutex()

    /**
     * On low-memory conditions a request is emitted here and the whole cache is cleared.
     */
    private val clearRequests = MutableSharedFlow<Unit>(replay = 1,
                                                        onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        val watcher = LowMemoryWatcher.register {
            // tryEmit does not suspend, so it can run inside this plain callback. With replay 1
            // and DROP_OLDEST, the emit always succeeds.
            clearRequests.tryEmit(Unit)
        }

        /*
         * Clear requests are debounced so that a burst of them clears the cache only once.
         */
        scope.launch {
            clearRequests.debounce {
                100L
            }.collectLatest {
                lock.withLock { map.clear() }
            }
        }

        // Without this, the watcher would stay registered after the scope is cancelled.
        scope.coroutineContext.job.invokeOnCompletion {
            watcher.stop()
        }
    }

    override suspend fun put(key: K, value: V) = lock.withLock {
        map[key] = value
    }

    override suspend fun get(key: K): V? = lock.withLock {
        map[key]
    }

    override suspend fun remove(key: K): Unit = lock.withLock {
        map.remove(key)
    }

    override suspend fun entries(): Flow<Pair<K, V>> = lock.withLock {
        map.entries
    }.map { it.key to it.value }.asFlow()
}
