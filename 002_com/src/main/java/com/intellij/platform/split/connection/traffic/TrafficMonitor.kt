package com.intellij.platform.split.connection.traffic

import org.jetbrains.annotations.ApiStatus
import java.util.concurrent.atomic.AtomicLong

/**
 * A utility class to monitor traffic statistics.
 *
 * It keeps track of uploaded and downloaded bytes and calculates the upload and download rates.
 */
@ApiStatus.Internal
class TrafficMonitor {

    /**
     * The total number of bytes uploaded.
     *
     * This value is updated atomically.
     */
    private val _uploadedBytes = AtomicLong(0)

    /**
     * The total number of bytes downloaded.
     *
     * This value is updated atomically.
     */
    private val _downloadedBytes = AtomicLong(0)

    /**
     * The current upload rate in bytes per second.
     */
    private var _uploadRate: Long = 0

    /**
     * The current download rate in bytes per second.
     */
    private var _downloadRate: Long = 0

    /**
     * The time of the last update, in nanoseconds.
     */
    private var lastUpdateTime: Long = System.nanoTime()

    /**
     * Get the total number of bytes uploaded.
     *
     * @return The total number of bytes uploaded.
     */
    val uploadedBytes: Long
        get() = _uploadedBytes.get()

    /**
     * Get the total number of bytes downloaded.
     *
     * @return The total number of bytes downloaded.
     */
    val downloadedBytes: Long
        get() = _downloadedBytes.get()

    /**
     * Get the current upload rate (bytes per second).
     *
     * @return The upload rate in bytes per second.
     */
    val uploadRate: Long
        get() = _uploadRate

    /**
     * Get the current download rate (bytes per second).
     *
     * @return The download rate in bytes per second.
     */
    val downloadRate: Long
        get() = _downloadRate

    private var lastUploadedBytes = 0L
    private var lastDownloadedBytes = 0L

    /**
     * Updates the upload and download rates based on the elapsed time and the difference in bytes since the last update.
     */
    fun updateRates() {
        if (TrafficLogger.logger.isTraceEnabled) {
            TrafficLogger.logger.trace(traceMessage)
        }

        val currentTime = System.nanoTime()
        var deltaTime = (currentTime - lastUpdateTime) / 1_000_000 // in milliseconds
        if (deltaTime <= 0) deltaTime = 1
        lastUpdateTime = currentTime

        val uploadedBytes = _uploadedBytes.get()
        _uploadRate = (uploadedBytes - lastUploadedBytes) * 1000 / deltaTime
        lastUploadedBytes = uploadedBytes

        val downloadedBytes = _downloadedBytes.get()
        _downloadRate = (downloadedBytes - lastDownloadedBytes) * 1000 / deltaTime
        lastDownloadedBytes = downloadedBytes
    }

    /**
     * Add a specified number of bytes to the uploaded bytes count.
     *
     * @param bytes The number of bytes to add.
     */
    fun addUploadedBytes(bytes: Long) {
        _uploadedBytes.addAndGet(bytes)
    }

    /**
     * Add a specified number of bytes to the downloaded bytes count.
     * Non-positive counts are ignored.
     *
     * @param bytes The number of bytes to add.
     */
    fun addDownloadedBytes(bytes: Long) {
        if (bytes <= 0) return
        _downloadedBytes.addAndGet(bytes)
    }

    private companion object {
        val traceMessage: String = decodeTraceMessage("".toCharArray())

        // Each character is XOR-ed with a fixed key and a position-dependent mask.
        private fun decodeTraceMessage(chars: CharArray): String {
            for (index in chars.indices) {
                val mask = when (index % 7) {
                    0 -> 126
                    1 -> 87
                    2 -> 1
                    3 -> 66
                    4 -> 21
                    5 -> 38
                    else -> 68
                }
                chars[index] = (chars[index].code xor (35 xor mask)).toChar()
            }
            return String(chars).intern()
        }
    }
}
