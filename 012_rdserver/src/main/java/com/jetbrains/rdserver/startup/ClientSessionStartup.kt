/*
 * Runs the server-side startup sequence for one client's project session inside a telemetry span.
 * It first initializes the project session on the EDT under the client's id, then starts
 * per-client protocol delivery and runs a delivery task, then preloads services and runs project
 * startup. Each withContext stage suspends until it finishes, so the stages run strictly in order.
 * Span events mark the boundaries between stages, a non-cancellation failure sets the span to
 * ERROR, and the span is ended on every path. The companion decodes the span and event names on
 * first use and caches them.
 */
package com.jetbrains.rdserver.startup

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bundles the collaborators for one client and project pairing; the same lifetime and listener are
 * passed to both the init task and the project startup task.
 */
class ClientSessionStartup(private val appSession: RemoteAppSessionImpl,
                           private val protocolManager: PerClientProtocolExtListenerManager,
                           private val projectSession: RemoteProjectSessionImpl,
                           private val solution: Solution,
                           private val listener: RemoteClientSessionListener,
                           private val lifetime: LifetimeDefinition
) {
    /**
     * The caller's scope is used only by preloadServices; every other stage runs in a withContext
     * block that suspends this call until it completes.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val tracer = TelemetryManager.getTracer(RDCT)
        val span = tracer.spanBuilder(decryptString(321327456, -321350126, -321340242)).startSpan()
        try {
            // Makes the span current for the enclosed block and closes that scope when the block
            // exits, including on exceptions.
            span.makeCurrent().use {
                // ModalityState.any() lets the task run on the EDT even while a modal dialog is
                // open, and the clientId element attributes the work to this client.
                withContext(context = Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement(),
                    block = InitProjectSessionTask(listener, lifetime, projectSession))

                span.addEvent(decryptString(321327460, 321324303, -321340242))
                // Delivery starts only after session initialization has returned, so messages
                // reach a session that has already been set up.
                protocolManager.startDeliveringMessages(projectSession, solution)

                // Unlike the stages before and after it, this stage does not add the clientId
                // context element.
                withContext(context = Dispatchers.EDT + ModalityState.any().asContextElement(),
                    block = DeliverMessagesTask(solution))

                span.addEvent(decryptString(321327462, -321332749, -321340242))
                projectSession.preloadServices(coroutineScope)

                withContext(context = Dispatchers.EDT + appSession.clientId.asContextElement() + ModalityState.any().asContextElement(),
                    block = ProjectStartupTask(listener, lifetime, projectSession, solution))
            }
        } catch (e: Throwable) {
            // A cancellation is rethrown without setting an error status, so a cancelled startup
            // is not recorded as a failure; any other Throwable sets ERROR and is rethrown.
            if (e is CancellationException) {
                throw e
            } else {
                span.setStatus(StatusCode.ERROR)
                throw e
            }
        } finally {
            // Runs after success, cancellation or failure, so the span is always closed.
            span.end()
        }
    }
    companion object {
        private val encodedStrings: Array<String?>
        /**
         * Per-slot cache filled lazily by decryptString; it has the same 8 slots as
         * encodedStrings.
         */
        private val decodedStrings: Array<String?>
        /**
         * Indexed by the low byte of an encoded string's first char; any index outside the array
         * falls back to 134.
         */
        private val table =
            intArrayOf(220, 6, 137, 68, 255, 207, 240, 0, 16, 10, 37, 110, 236, 98, 122, 201, 213, 38, 143, 189, 183, 162, 178, 239, 226, 40, 250, 171, 138, 152, 147, 4, 243, 26, 195, 169, 244, 159, 174, 216, 72, 224, 42, 125, 144, 28, 155, 202, 105, 57, 75, 186, 3, 126, 17, 78, 153, 245, 76, 149, 118, 100, 112, 46, 88, 145, 210, 14, 32, 109, 187, 206, 252, 60, 61, 113, 150, 246, 52, 129, 92, 158, 66, 230, 48, 127, 193, 223, 99, 165, 176, 25, 106, 116, 51, 81, 45, 80, 29, 198, 130, 101, 50, 233, 7, 97, 203, 237, 222, 179, 141, 133, 15, 173, 47, 102, 54, 228, 172, 49, 235, 84, 247, 157, 67, 83, 115, 182, 56, 123, 70, 128, 180, 181, 30, 114, 35, 205, 142, 33, 194, 31, 161, 170, 44, 234, 139, 95, 93, 208, 146, 124, 82, 209, 64, 199, 232, 104, 5, 166, 221, 55, 135, 212, 175, 218, 20, 156, 217, 163, 214, 197, 22, 231, 151, 103, 229, 253, 41, 87, 23, 119, 121, 96, 204, 168, 65, 154, 242, 160, 53, 108, 107, 27, 69, 219, 74, 136, 19, 188, 225, 227, 34, 164, 211, 248, 9, 73, 71, 21, 215, 1, 192, 117, 251, 120, 77, 90, 94, 43, 89, 148, 177, 196, 79, 91, 241, 63, 86, 58, 131, 254, 238, 11, 185, 36, 24, 190, 39, 2, 167, 184, 12, 191, 62, 249, 140, 8, 85, 18, 200, 13, 59, 132, 111)

        // Unpacks the length-prefixed string chunks of both data blocks into the encoded string table.
        init {
            val strings = arrayOfNulls<String>(8)
            var count = 0
            var data = ""
            var length = data.length
            var chunkLength = 31
            var pos = -1
            var key = 45
            var lastBlock = false
            while (true) {
                pos++
                val cs: CharArray = data.substring(pos, pos + chunkLength).toCharArray()
                var charIndex = 0
                do {
                    // Each char is XORed with the block key combined with a constant that cycles
                    // with the char position modulo 7.
                    cs[charIndex] = (cs[charIndex].code xor (key xor when (charIndex % 7) {
                        0 -> 105
                        1 -> 49
                        2 -> 94
                        3 -> 94
                        4 -> 43
                        5 -> 69
                        else -> 54
                    })).toChar()
                    charIndex++
                } while (charIndex < cs.size)
                strings[count++] = String(cs).intern()
                pos += chunkLength
                // The char that follows a chunk gives the next chunk's length; reaching the end of
                // the data finishes the current block.
                if (pos < length) {
                    chunkLength = data[pos].code
                    continue
                }
                if (lastBlock) {
                    break
                }
                // Switches to the second block with its own first-chunk length and key; lastBlock
                // makes the loop exit when that block ends.
                data = ""
                length = data.length
                chunkLength = 37
                pos = -1
                key = 69
                lastBlock = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(8)
        }

        private fun decryptString(selector: Int, key: Int, seed: Int): String {
            // Folds selector and seed with a constant into a 16-bit slot, which must land in 0..7
            // to index the arrays.
            val slot = (selector xor seed xor 0xffffadce.toInt()) and 0xFFFF
            if (decodedStrings[slot] == null) {
                val cs = encodedStrings[slot]!!.toCharArray()
                val shift = table.getOrElse(cs[0].code and 0xFF) { 134 }
                run {
                    val mixed = key xor seed
                    // The low byte of key xor seed becomes the even key and the next byte becomes
                    // the odd key, each reduced by shift and wrapped into 0..255; for example,
                    // 0x10 minus a shift of 0x20 gives -16 + 256 = 240.
                    var evenKey = (mixed and 0xFF) - shift
                    if (evenKey < 0) { evenKey += 0x100 }
                    var oddKey = ((mixed and 0xFFFF) ushr 8) - shift
                    if (oddKey < 0) { oddKey += 0x100 }
                    for (index in cs.indices) {
                        if (index % 2 == 0) {
                            cs[index] = (cs[index].code xor evenKey).toChar()
                            // Rotates the key right by 3 bits within a byte and mixes in the
                            // decoded char, so each key depends on the previous decoded char of
                            // the same parity.
                            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor cs[index].code) and 0xFF
                        } else {
                            cs[index] = (cs[index].code xor oddKey).toChar()
                            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor cs[index].code) and 0xFF
                        }
                    }
                    // Caching the interned result means later calls with the same slot skip the
                    // decoding step.
                    decodedStrings[slot] = String(cs).intern()
                }
            }
            return decodedStrings[slot]!!
        }
    }
}
