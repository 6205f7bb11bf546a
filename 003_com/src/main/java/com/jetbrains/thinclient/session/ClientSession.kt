/*
 * Runs a thin-client session against a server URI. connect starts the link and writes a session
 * fingerprint in the background. connectAs stores the local user name, then repeats a traced
 * connection attempt in a loop. Each attempt opens a telemetry span and collects the
 * connection-state flow on the UI dispatcher; that collection never returns normally, so an
 * attempt ends only by an exception, which the loop either logs and retries or rethrows. All
 * literal text, including the label and log messages, is read through decryptString, which decodes
 * entries from the companion's tables and caches each result by index.
 */
package com.jetbrains.thinclient.session

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ClientInfo
import com.jetbrains.thinclient.connection.ConnectionState
import io.opentelemetry.api.trace.StatusCode
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClientSession(
  private val name: String,
  private val serverUri: URI,
) : ActiveConnection {

  /**
   * Decoded once when the session is constructed; later reads return the stored field.
   */
  override val label: String = decryptString(1669569660 + 14201, 1669569660 - 4246, 124461231870342L.toInt())

    companion object {
        // Substitution table of the string cipher, indexed by the first character of an encrypted string
        private val CHAR_KEYS = intArrayOf(
            230, 45, 254, 25, 51, 85, 82, 233, 239, 39, 5, 153, 2, 176, 60, 247,
            232, 122, 191, 243, 111, 70, 71, 252, 164, 249, 142, 4, 6, 115, 213, 237,
            158, 148, 251, 186, 87, 86, 46, 207, 89, 102, 161, 105, 100, 11, 31, 126,
            137, 218, 181, 175, 205, 171, 90, 185, 101, 160, 54, 215, 204, 64, 212, 123,
            172, 14, 88, 95, 114, 141, 130, 49, 83, 156, 44, 99, 163, 182, 3, 214,
            75, 128, 166, 37, 228, 192, 18, 253, 240, 38, 81, 20, 29, 223, 220, 19,
            133, 113, 15, 147, 13, 9, 198, 62, 12, 155, 103, 66, 52, 206, 145, 203,
            211, 131, 189, 179, 77, 68, 238, 69, 244, 55, 183, 165, 57, 28, 43, 98,
            217, 136, 143, 169, 109, 76, 208, 116, 79, 61, 222, 108, 50, 184, 84, 250,
            144, 242, 74, 92, 132, 96, 10, 154, 27, 106, 194, 152, 180, 178, 196, 219,
            174, 42, 97, 94, 23, 24, 63, 245, 195, 32, 241, 36, 149, 138, 190, 119,
            225, 22, 35, 48, 117, 146, 209, 53, 202, 118, 168, 151, 58, 231, 159, 33,
            78, 47, 8, 224, 72, 110, 104, 1, 187, 197, 127, 236, 210, 34, 107, 0,
            26, 67, 221, 134, 21, 16, 173, 56, 17, 235, 124, 59, 248, 226, 129, 121,
            80, 140, 188, 120, 112, 135, 73, 216, 246, 162, 30, 199, 150, 125, 200, 177,
            167, 255, 201, 40, 91, 234, 193, 229, 139, 7, 41, 227, 170, 65, 93, 157,
        )

        // Built once when the companion initializes; slots are filled in the order unpack is
        // called, and decryptString reads them by index.
        private val encryptedStrings: Array<String?> = arrayOfNulls<String>(17).also { strings ->
            val chunkKeys = intArrayOf(5, 26, 93, 51, 64, 86, 91)
            // Next slot to fill; shared by both unpack calls so the second blob continues after
            // the first.
            var count = 0
            // Splits a blob into chunks; every chunk after the first is preceded by its length
            fun unpack(blob: String, firstLength: Int, key: Int) {
                var position = 0
                // The first chunk's length is passed in; each later length is read from the
                // character just before that chunk, which the increment below then skips.
                var length = firstLength
                while (true) {
                    val chars = blob.substring(position, position + length).toCharArray()
                    for (i in chars.indices) {
                        // Each character is XORed with the blob key combined with one of seven
                        // rotating chunk keys, so the mask repeats every seven positions; for
                        // example, position 8 uses chunkKeys[1].
                        chars[i] = (chars[i].code xor (key xor chunkKeys[i % 7])).toChar()
                    }
                    // Interning lets equal decoded strings share one instance.
                    strings[count++] = String(chars).intern()
                    position += length
                    if (position >= blob.length) break
                    length = blob[position].code
                    position++
                }
            }
            unpack("", 8, 42)
            unpack("", 9, 67)
        }

        // Cache of decoded results, indexed the same way as encryptedStrings; a null slot means
        // that entry has not been decoded yet.
        private val decryptedStrings = arrayOfNulls<String>(17)

        private val logger: Logger = Logger.getInstance(Companion::class.java)

        // The index comes from id, salt and a fixed constant, masked to 16 bits, so callers must
        // pass the exact triple that matches an entry; the first character of the entry selects an
        // offset from CHAR_KEYS, which is subtracted from both keys.
        private fun decryptString(id: Int, seed: Int, salt: Int): String {
            val index = (id xor salt xor 0x4271) and 0xffff
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index]!!.toCharArray()
            val offset = CHAR_KEYS[chars[0].code and 0xff]
            val mixed = seed xor salt
            // Low byte of seed xor salt minus the offset, wrapped into 0..255; for example, a low
            // byte of 10 with an offset of 30 gives -20, which becomes 236.
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) {
                evenKey += 256
            }
            // Second byte of the mixed value, wrapped the same way.
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use separate keys. After each character, its key is rotated
            // right by three bits within a byte and XORed with the decoded character, so each
            // output depends on all earlier characters of the same parity.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val result = String(chars).intern()
            decryptedStrings[index] = result
            return result
        }
    }

    override suspend fun connect() {
        // Called with the server URI before launching; the fingerprint write runs in the scope
        // returned by the other call, so connect returns without waiting for it.
        com.intellij.platform.split.connection.x.s.x.Y().Y(serverUri)
        com.intellij.platform.split.connection.x.s.x.Y().Y().launch {
            writeFingerprint(serverUri)
        }
    }

    suspend fun connectAs(connectionInfoFlow: StateFlow<ConnectionState>, name: String) {
        // The user name is stored before the first attempt starts.
        LocalUserSettings.setUserName(name)
        // coroutineScope makes this call wait for any children started inside it and passes their
        // failures on.
        coroutineScope {
            connectTraced(connectionInfoFlow)
        }
    }

    private suspend fun connectTraced(connectionInfoFlow: StateFlow<ConnectionState>) {
        // One salt shared by every decryptString call in this method.
        val key = 82102484403359L.toInt()
        com.intellij.platform.split.connection.x.s.x.Y().Y(true)
        while (true) {
            // Checked at the top of each pass so that a cancelled caller stops the loop instead of
            // starting another attempt.
            coroutineContext.ensureActive()
            try {
                val tracer = TelemetryManager.getTracer(RDCT)
                val spanName = decryptString(-110410006, -110406155, key)
                // A marker span, named as the connection span plus a suffix, is started and ended
                // at once before each attempt.
                tracer.spanBuilder(spanName + decryptString(-110410005, -110396911, key)).startSpan().end()
                val clientConnectionSpan = tracer.spanBuilder(spanName).startSpan()
                try {
                    // The connection span is current only while the flow is collected; updateOnEdt
                    // never returns, so this block exits only by an exception.
                    clientConnectionSpan.makeCurrent().use {
                        updateOnEdt(connectionInfoFlow)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    clientConnectionSpan.setStatus(StatusCode.ERROR)
                    throw e
                } finally {
                    // Ends the span whether the attempt failed or was cancelled.
                    clientConnectionSpan.end()
                }
            } catch (e: com.intellij.platform.split.connection.x.Y.o) {
                logger.info(decryptString(-110410010, 110397225, key) + e.message + decryptString(-110410009, -110402203, key))
                throw e
            } catch (e: com.intellij.platform.split.connection.x.Y.x) {
                // Logged and retried
                logger.info(decryptString(-110410012, -110400140, key) + e.message + decryptString(-110410011, -110417119, key))
            } catch (e: CancellationException) {
                logger.info(decryptString(-110410014, 110396318, key))
                throw e
            } catch (e: Throwable) {
                logger.error(decryptString(-110410013, 110411834, key), e)
            }
        }
    }

    /**
     * Collecting a StateFlow never completes normally, which is why the return type is Nothing;
     * the empty collector keeps the collection alive on the UI dispatcher until cancellation or an
     * error.
     */
    private suspend fun updateOnEdt(connectionInfoFlow: StateFlow<ConnectionState>): Nothing {
        withContext(Dispatchers.EDT) {
            connectionInfoFlow.collect {}
        }
    }

  private fun writeFingerprint(serverUri: URI) {
    // If reading the client id throws, a decoded fallback id is used instead, so the fingerprint
    // is still written.
    val clientId = runCatching { ClientInfo.getClientId() }
        .getOrElse { decryptString(-1268495460 + 18277, 1268495460 - 18805, 46294184022399L.toInt()) }
    // Builds the fingerprint from the server URI and client id and hands it to a new manager to
    // store for the session.
    val clientFingerprint = ClientFingerprint.from(serverUri, clientId)
    FingerprintJsonManager().writeSessionFingerprint(clientFingerprint)
  }

}
