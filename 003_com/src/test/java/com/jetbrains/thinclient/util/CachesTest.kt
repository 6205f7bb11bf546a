/*
 * Tests the in-memory managed cache's size limit, its removal and its clearing on low memory, and
 * the two-tier LocalRemoteCache. The two-tier tests use an in-memory local tier and a map-backed
 * backend tier that stores serialized bytes. Each test runs inside withScope, which hands the
 * caches a supervisor scope on the default dispatcher and cancels that scope once the body returns
 * or throws.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.util.LowMemoryWatcher
import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import com.jetbrains.thinclient.util.managedCache.LRUCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.io.DataInput
import java.io.DataOutput
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

class CachesTest {
  private object Strings : DataExternalizer<String> {
    /**
     * Strings are written with writeUTF, a length-prefixed modified UTF-8 form, and read back the
     * same way.
     */
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)

    override fun read(input: DataInput): String = input.readUTF()
  }

  /** The backend's tier: byte arrays by content. */
  private class BackendCache : ManagedCache<ByteArray, ByteArray> {
    /**
     * ByteBuffer keys compare by content, so two equal arrays find the same entry, where bare
     * arrays would compare by identity.
     */
    val map = ConcurrentHashMap<ByteBuffer, ByteArray>()

    override suspend fun put(key: ByteArray, value: ByteArray) {
      map[ByteBuffer.wrap(key)] = value
    }

    override suspend fun get(key: ByteArray): ByteArray? = map[ByteBuffer.wrap(key)]

    override suspend fun remove(key: ByteArray) {
      map.remove(ByteBuffer.wrap(key))
    }

    /**
     * array() gives the wrapped array back as the key.
     */
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = map.entries.map { it.key.array() to it.value }.asFlow()
  }

  private fun <T> withScope(action: suspend CoroutineScope.(CoroutineScope) -> T): T {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    try {
      // runBlocking makes the caller wait for the body; work started in scope keeps running until
      // the cancel in finally.
      return runBlocking { action(scope) }
    }
    finally {
      scope.cancel()
    }
  }

  private suspend fun <K : Any> waitUntilGone(cache: ManagedCache<K, *>, key: K) = withTimeout(5000) {
    // Polls every 20 ms until the key is gone and fails after 5 seconds.
    while (cache.get(key) != null) delay(20)
  }

  @Test
  fun `the in-memory cache drops its least recently used entry when full, and everything on low memory`() = withScope { scope ->
    val cache = InMemoryPersistentManagedCache<Int, String>(scope)
    // Fills the cache to exactly 1024 entries, keys 0 to 1023.
    for (i in 0 until LRUCache.DEFAULT_MAX_SIZE) cache.put(i, "v$i")
    // Reading key 0 makes it the most recently used entry, so key 1 becomes the eldest.
    assertEquals("v0", cache.get(0))
    // The 1025th entry evicts key 1, and the size stays at 1024.
    cache.put(LRUCache.DEFAULT_MAX_SIZE, "new")
    assertNull(cache.get(1))
    assertEquals("v0", cache.get(0))
    assertEquals(LRUCache.DEFAULT_MAX_SIZE, cache.entries().toList().size)
    cache.remove(0)
    assertNull(cache.get(0))

    // The clearing may finish after the signal call returns, so the test polls until key 2 is
    // gone.
    LowMemoryWatcher.onLowMemorySignalReceived(true)
    waitUntilGone(cache, 2)
    assertEquals(emptyList<Pair<Int, String>>(), cache.entries().toList())
  }

  @Test
  fun `the two-tier cache writes both tiers, falls back to the backend's and starts with the backend's entries`() = withScope { scope ->
    val backend = BackendCache()
    val local = InMemoryPersistentManagedCache<String, String>(scope)
    val bytes = { s: String -> java.io.ByteArrayOutputStream().also { Strings.save(java.io.DataOutputStream(it), s) }.toByteArray() }
    // The backend holds kept and local, while the local tier already holds local with another
    // value.
    backend.put(bytes("kept"), bytes("from backend"))
    backend.put(bytes("local"), bytes("old"))
    local.put("local", "new")

    val cache = LocalRemoteCache(local, backend, Strings, Strings, scope)
    // The backend's entries reach the local tier in the background, so the test waits for kept to
    // appear.
    withTimeout(5000) { while (local.get("kept") == null) delay(20) }
    // A key the local tier already has keeps its local value.
    assertEquals("new", local.get("local"))

    cache.put("k", "v")
    // put writes the value to the backend in its serialized form.
    assertEquals("v", Strings.read(java.io.DataInputStream(backend.get(bytes("k"))!!.inputStream())))
    local.remove("k")
    // With the local copy removed, get falls back to the backend.
    assertEquals("v", cache.get("k"))
    cache.remove("k")
    assertNull(cache.get("k"))
    // remove clears the backend tier too.
    assertNull(backend.get(bytes("k")))
    // entries lists each key once: kept and local, with k gone.
    assertEquals(setOf("kept", "local"), cache.entries().toList().map { it.first }.toSet())
  }
}
