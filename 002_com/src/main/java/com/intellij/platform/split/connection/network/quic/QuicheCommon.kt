/*
 * Wraps quiche's C conventions for Kotlin: negative results become IOExceptions named after the
 * error code, and C bools map to and from bytes. QuicheConfig sets up a connection configuration
 * with fixed limits and an ALPN list.
 */
package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import java.io.IOException
import java.time.Duration

/** Conversions and error checks for quiche calls. */
object QuicheCommon {
  private const val QUICHE_ERR_DONE = -1L

  /**
   * These are quiche's negative error codes; a code not listed falls back to its number, e.g. -20
   * gives "quiche error -20".
   */
  private val errorNames = mapOf(
    -1 to "DONE", -2 to "BUFFER_TOO_SHORT", -3 to "UNKNOWN_VERSION", -4 to "INVALID_FRAME", -5 to "INVALID_PACKET",
    -6 to "INVALID_STATE", -7 to "INVALID_STREAM_STATE", -8 to "INVALID_TRANSPORT_PARAM", -9 to "CRYPTO_FAIL",
    -10 to "TLS_FAIL", -11 to "FLOW_CONTROL", -12 to "STREAM_LIMIT", -13 to "FINAL_SIZE", -14 to "CONGESTION_CONTROL",
    -15 to "STREAM_STOPPED", -16 to "STREAM_RESET",
  )

  fun getQuicheErrorName(code: Int): String = errorNames[code] ?: "quiche error $code"

  fun isQuicheErrDone(result: Long): Boolean = result == QUICHE_ERR_DONE

  /** Throws when [result] of [operation] is a quiche error code. */
  fun assertQuicheError(operation: String, result: Long) {
    // Any negative result throws, DONE (-1) included, so a call where DONE only means nothing is
    // left must be checked with isQuicheErrDone first; e.g. -10 gives "op: TLS_FAIL".
    if (result < 0) throw IOException("$operation: ${getQuicheErrorName(result.toInt())}")
  }

  fun Byte.toBoolean(): Boolean = this != 0.toByte()

  fun Boolean.toByte(): Byte = if (this) 1 else 0

  fun Int.toNativeSize(): NativeSize = NativeSize(toLong())
}

/** A quiche connection configuration. */
class QuicheConfig {
  val pointer = Quiche.library.quiche_config_new(QUIC_VERSION)

  fun setCommonSensibleOptions(idleTimeout: Duration) {
    Quiche.library.quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
    // Sets 10,000,000 bytes for the connection, 1,000,000 per locally opened bidirectional stream,
    // and a limit of 100 bidirectional streams.
    Quiche.library.quiche_config_set_initial_max_data(pointer, 10_000_000)
    Quiche.library.quiche_config_set_initial_max_stream_data_bidi_local(pointer, 1_000_000)
    Quiche.library.quiche_config_set_initial_max_streams_bidi(pointer, 100)
  }

  /** The application protocols (ALPN) offered, each prefixed with its length. */
  fun setSupportedProtocols(vararg protocols: String) {
    // Each protocol becomes a length byte followed by its bytes, e.g. "ab" gives 2, 'a', 'b'.
    val encoded = protocols.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() }.toByteArray()
    val result = Quiche.library.quiche_config_set_application_protos(pointer, encoded, NativeSize(encoded.size.toLong()))
    QuicheCommon.assertQuicheError("quiche_config_set_application_protos", result.toLong())
  }

  private companion object {
    const val QUIC_VERSION = 1
  }
}

class QuicTimeoutException(message: String) : IOException(message)
