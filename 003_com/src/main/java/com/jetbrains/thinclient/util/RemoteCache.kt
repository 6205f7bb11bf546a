/*
 * Exposes a byte-array key/value cache whose storage sits behind RemoteManagedCacheApi. Entries
 * are identified by a CacheId built from the given name plus a decoded suffix, scoped to the
 * project's id. Construction launches a coroutine in the supplied scope that creates the remote
 * cache with the serializer version and yields its existing entries as a flow. Every read or write
 * first calls LocalRemoteCache.getToken() and then waits for that creation step to finish before
 * it touches the remote API. The companion holds a small table of encoded strings, unpacked once
 * at class load and decoded lazily on first use.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

class RemoteCache(cacheName: String, serDeVersion: Int, coroutineScope: CoroutineScope, project: Project) : ManagedCache<ByteArray, ByteArray> {
    /**
     * Because the suffix comes from decodeString, the same cacheName and project always map to the
     * same id.
     */
    private val cacheId: CacheId = CacheId(cacheName + decodeString(-142079880 - 9655, 142079880 + 11941, 45058643988565L.toInt()), project.projectId())

    /**
     * async starts eagerly by default, so creation begins as soon as the object is built, not on
     * first use. The deferred keeps the entries flow for entries().
     */
    private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> = coroutineScope.async {
        LocalRemoteCache.getToken()
        val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
        remoteManagedCacheApi.createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
    }

    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
        // await rethrows any failure from the creation coroutine to the caller.
        return remoteContentDeferred.await()
    }

    private suspend fun ensureReadyForWork() {
        LocalRemoteCache.getToken()
        // join only waits for completion. Unlike await, it does not rethrow a creation failure, so
        // put, get and remove continue to the remote API afterward.
        remoteContentDeferred.join()
    }

    override suspend fun put(key: ByteArray, value: ByteArray) {
        LocalRemoteCache.getToken()
        ensureReadyForWork()
        val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
        remoteManagedCacheApi.put(cacheId, key, value)
    }

    override suspend fun get(key: ByteArray): ByteArray? {
        LocalRemoteCache.getToken()
        ensureReadyForWork()
        val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
        return remoteManagedCacheApi.get(cacheId, key)
    }

    override suspend fun remove(key: ByteArray) {
        LocalRemoteCache.getToken()
        ensureReadyForWork()
        val remoteManagedCacheApi = RemoteManagedCacheApi.getInstance()
        // Removal is expressed as a put of a null value for the key.
        remoteManagedCacheApi.put(cacheId, key, null)
    }

    companion object {
        private val strings: Array<String?> = arrayOfNulls(6)
        private val cache: Array<String?> = arrayOfNulls(6)
        /**
         * Seven masks, cycled by character position within each segment.
         */
        private val SEGMENT_MASKS: IntArray = intArrayOf(110, 125, 61, 10, 73, 76, 43)
        private val ENCODE_KEYS: IntArray = intArrayOf(170, 71, 133, 191, 128, 171, 97, 210, 83, 208, 55, 140, 22, 121, 226, 34, 107, 229, 7, 202, 193, 147, 195, 78, 165, 65, 36, 113, 167, 2, 24, 238, 100, 12, 112, 66, 213, 216, 67, 109, 161, 129, 21, 32, 230, 207, 214, 39, 18, 156, 199, 234, 224, 127, 250, 10, 162, 248, 141, 3, 43, 123, 124, 255, 198, 119, 192, 110, 247, 227, 116, 4, 57, 80, 150, 33, 149, 194, 13, 79, 111, 104, 26, 118, 148, 51, 1, 249, 145, 184, 197, 90, 69, 73, 126, 246, 17, 151, 125, 211, 158, 62, 47, 178, 245, 59, 101, 15, 115, 86, 6, 93, 152, 72, 154, 212, 37, 153, 239, 106, 187, 88, 137, 103, 206, 94, 108, 56, 218, 163, 9, 173, 181, 180, 233, 25, 120, 242, 215, 131, 19, 11, 122, 31, 96, 220, 30, 50, 175, 254, 40, 231, 44, 172, 189, 0, 92, 46, 155, 8, 70, 179, 240, 81, 16, 54, 168, 76, 41, 102, 139, 68, 85, 82, 28, 159, 201, 117, 142, 251, 186, 84, 225, 98, 183, 169, 38, 164, 74, 136, 228, 144, 185, 236, 244, 75, 99, 130, 160, 221, 89, 188, 135, 42, 217, 177, 176, 138, 53, 49, 200, 45, 209, 61, 23, 29, 63, 204, 77, 52, 20, 134, 190, 58, 232, 143, 243, 132, 105, 241, 14, 5, 235, 91, 114, 174, 157, 196, 35, 60, 252, 219, 253, 95, 223, 237, 203, 146, 182, 205, 166, 87, 48, 222, 64)

        init {
            // the string table is packed into two masked blobs of length-prefixed segments
            var count = unpackSegments("", 9, 11, 0)
            unpackSegments("", 47, 76, count)
        }

        private fun unpackSegments(blob: String, firstLength: Int, key: Int, start: Int): Int {
            var count = start
            var length = firstLength
            var pos = 0
            while (true) {
                val chars = blob.substring(pos, pos + length).toCharArray()
                for (j in chars.indices) {
                    // Each character is XORed with key combined with the mask at its position
                    // modulo 7. Position j restarts at 0 in every segment, so the eighth character
                    // of a segment uses SEGMENT_MASKS[0] again.
                    chars[j] = (chars[j].code xor (key xor SEGMENT_MASKS[j % 7])).toChar()
                }
                strings[count++] = String(chars).intern()
                pos += length
                if (pos >= blob.length) return count
                // The character right after a segment holds the next segment's length. The
                // returned count lets a second call append after the entries of the first.
                length = blob[pos].code
                pos++
            }
        }

        // Decodes an entry of the string table once and keeps the result
        private fun decodeString(indexKey: Int, charKey: Int, classKey: Int): String {
            // Only the low 16 bits select the slot, and the slot must be below the table size of
            // 6.
            val index = (indexKey xor classKey xor 0xfffff297L.toInt()) and 0xffff
            if (cache[index] == null) {
                val chars = strings[index]!!.toCharArray()
                // The first encoded character picks the shift from ENCODE_KEYS, with 27 used if
                // the table has no entry at that index.
                val shift = ENCODE_KEYS.getOrElse(chars[0].code and 255) { 27 }
                var evenKey = (charKey xor classKey and 255) - shift
                // Wraps the key into 0..255. For example, a masked byte of 10 with a shift of 30
                // gives -20, which becomes 236.
                if (evenKey < 0) evenKey += 256
                // Odd positions take bits 8..15 of charKey xor classKey instead of the low byte.
                var oddKey = ((charKey xor classKey and 65535) ushr 8) - shift
                if (oddKey < 0) oddKey += 256
                for (pos in chars.indices) {
                    val c = chars[pos]
                    if (pos % 2 == 0) {
                        chars[pos] = (c.code xor evenKey).toChar()
                        // The key is rotated right by three within eight bits and mixed with the
                        // character just decoded. Each even character therefore depends on all
                        // earlier even ones, while odd characters form their own separate chain.
                        evenKey = evenKey ushr 3 or (evenKey shl 5) xor chars[pos].code and 255
                    } else {
                        chars[pos] = (c.code xor oddKey).toChar()
                        oddKey = oddKey ushr 3 or (oddKey shl 5) xor chars[pos].code and 255
                    }
                }
                // Storing the interned result lets later calls for the same slot skip decoding.
                cache[index] = String(chars).intern()
            }
            return cache[index]!!
        }
    }
}
