/*
 * Turns connection-state changes of a guest client session into user-facing outcomes.
 * onConnectionStateChanged sends a declined state through declinedToTerminated into the inherited
 * processState. It sends a terminated state to handleTermination, which moves to the EDT and calls
 * showConnectionDialog with a callback that reports the closed session by its exit code.
 * showConnectionDialog picks a dialog, or none, for each ConnectionCode and runs the callback
 * itself or passes it to the dialog helper. Fixed text comes from bundles or from decryptString,
 * which decodes entries of a companion table built once in the initializer and caches each result
 * by slot.
 */
package com.intellij.cwm.frontend.session

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.session.ConnectionCode
import com.jetbrains.thinclient.session.decline.DeclineReasonText
import com.jetbrains.thinclient.session.state.ConnectionStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Results of client guest connection.
 * Converts them in UI representation.
 */
class GuestConnectionHandler(scope: CoroutineScope) : ConnectionStateHandler(scope) {
    /**
     * Computed once, when the handler is built: a decoded prefix joined with the client id of the
     * session that is current at that moment, so later session changes do not alter it.
     */
    private val clientId: String = decryptString(105380280 + 20956, 105380280 + 8995, 76076861120344L.toInt()) +
            ClientSessionsUtil.getCurrentSession(application).clientId.value

    /**
     * Also used as the prefix of the error raised for an unhandled connection code in
     * showConnectionDialog.
     */
    override fun describeClient(): String {
        return clientId
    }

    /**
     * Only declined and terminated states lead to an outcome; every other state kind is ignored. A
     * declined state is not shown here; it is rewritten as a terminated state and handed to the
     * base class's processState.
     */
    override suspend fun onConnectionStateChanged(state: ConnectionStateKind) {
        when (state) {
            is ConnectionStateKind.Declined -> processState(declinedToTerminated(state))
            is ConnectionStateKind.Terminated -> handleTermination(state.exitCode, state.message)
            else -> Unit
        }
    }

    /**
     * showConnectionDialog asserts the EDT, so the switch to Dispatchers.EDT is required, and
     * ModalityState.any() lets the block run even while a modal dialog is open. The exit code is
     * used twice: connectionCodeOf turns it into the code that picks the dialog, and it goes
     * unchanged to onSessionClosed when the close callback fires.
     */
    suspend fun handleTermination(exitCode: Int, message: String?) {
        return withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            showConnectionDialog(connectionCodeOf(exitCode), message) { onSessionClosed(exitCode) }
        }
    }

    /**
     * Each of the four handled decline reasons maps to its matching ConnectionCode and to the text
     * from DeclineReasonText. Any other reason raises IllegalStateException through error, with
     * the reason appended. The code becomes the exit code through toExitCode, and the text becomes
     * the terminated state's message.
     */
    private fun declinedToTerminated(declined: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
        val seed = 49919233443962L.toInt()
        val (exitCode, reason) = when (declined.reason) {
            ConnectionDeclineReason.UserDeclined -> ConnectionCode.CONNECTION_DECLINED to DeclineReasonText(ConnectionDeclineReason.UserDeclined).text()
            ConnectionDeclineReason.GuestLimitReached -> ConnectionCode.GUEST_LIMIT_REACHED to DeclineReasonText(ConnectionDeclineReason.GuestLimitReached).text()
            ConnectionDeclineReason.OtherControllerLaunched -> ConnectionCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonText(ConnectionDeclineReason.OtherControllerLaunched).text()
            ConnectionDeclineReason.HostExit -> ConnectionCode.HOST_EXIT to DeclineReasonText(ConnectionDeclineReason.HostExit).text()
            else -> error(decryptString(-1171372590 - 59667, -1171503660 + 61283, seed) + declined.reason)
        }

        return ConnectionStateKind.Terminated(exitCode = exitCode.toExitCode(), message = reason)
    }

    /**
     * onClose is not run for NO_CONNECTION and RUNNING. For SESSION_LOST and
     * OTHER_CONTROLLER_LAUNCHED it runs at once, with no dialog. In the GuestNotifications
     * branches it is passed to the helper, which decides when it runs.
     */
    private fun showConnectionDialog(connectionCode: ConnectionCode, message: String?, onClose: (() -> Unit)? = null) {
        val seed = 53792698588347L.toInt()
        ThreadingAssertions.assertEventDispatchThread()
        when (connectionCode) {
            ConnectionCode.NO_CONNECTION, ConnectionCode.RUNNING -> {}
            ConnectionCode.SESSION_LOST, ConnectionCode.OTHER_CONTROLLER_LAUNCHED -> onClose?.invoke()
            ConnectionCode.GUEST_LIMIT_REACHED -> GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)

            // showErrorDialog is modal, so onClose runs only after the user dismisses the dialog.
            ConnectionCode.CONNECTION_FAILED -> {
                Messages.showErrorDialog(
                    PlatformFrontendSplitBundle.message(decryptString(-1766823600 + 24357, 1766823600 - 28536, seed)),
                    PlatformFrontendSplitBundle.message(decryptString(-1766823600 + 24354, 1766823600 - 26472, seed))
                )
                onClose?.invoke()
            }

            ConnectionCode.NO_RETRIES_LEFT -> GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
            // A null message throws IllegalArgumentException here before any dialog appears.
            ConnectionCode.SESSION_NOT_FOUND -> GuestNotifications.showSessionNotFoundDialog(
                requireNotNull(message) { decryptString(-1766823600 + 24355, 1766823600 - 35521, seed) },
                onClose
            )
            ConnectionCode.CONNECTION_DECLINED -> GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
            ConnectionCode.FREE_SESSION_ENDED -> GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
            ConnectionCode.KICKED_BY_HOST -> GuestNotifications.showKickedByHostDialog(onClose = onClose)
            ConnectionCode.SESSION_ENDED_BY_HOST -> GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
            ConnectionCode.HOST_EXIT -> GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
            // When message is null, a bundle message is shown in its place.
            ConnectionCode.GENERAL_ERROR, ConnectionCode.SPLIT_MODE_STOPPED -> GuestNotifications.showCwmErrorDialog(
                message ?: CodeWithMeCommonBundle.message(decryptString(-1766823600 + 24352, 1766823600 - 19314, seed)),
                onClose = onClose
            )
            else -> error(describeClient() + decryptString(-1766823600 + 24353, 1766823600 - 24458, seed) + connectionCode)
        }
    }

    /**
     * Holds the decoding tables and both string arrays, set up once when the class is loaded and
     * shared by all instances.
     */
    companion object {
        // Per-string shift, selected by the first character of an encrypted string
        private val DECODE_SHIFTS = intArrayOf(
            63, 179, 4, 84, 241, 163, 30, 145, 1, 233,
            198, 85, 88, 35, 7, 93, 217, 204, 87, 140,
            99, 83, 144, 40, 157, 219, 94, 218, 149, 155,
            228, 142, 189, 156, 18, 166, 107, 134, 66, 182,
            249, 100, 160, 212, 60, 135, 52, 48, 11, 202,
            196, 209, 129, 86, 55, 39, 251, 14, 227, 97,
            44, 95, 201, 12, 117, 101, 146, 8, 27, 72,
            5, 158, 252, 119, 171, 122, 192, 62, 124, 132,
            29, 242, 70, 28, 137, 69, 159, 138, 121, 253,
            34, 21, 113, 98, 115, 116, 164, 161, 148, 123,
            54, 106, 193, 61, 229, 239, 162, 58, 37, 131,
            13, 81, 169, 32, 213, 178, 215, 19, 17, 184,
            49, 165, 153, 41, 103, 15, 214, 3, 109, 211,
            154, 26, 25, 152, 240, 244, 207, 130, 104, 181,
            76, 150, 210, 0, 78, 45, 68, 167, 230, 20,
            254, 92, 125, 222, 235, 82, 168, 197, 234, 136,
            2, 255, 226, 126, 232, 90, 190, 188, 74, 89,
            133, 79, 38, 127, 223, 33, 203, 118, 111, 31,
            128, 75, 186, 43, 243, 59, 147, 200, 24, 110,
            206, 177, 238, 176, 105, 221, 10, 23, 195, 46,
            172, 180, 246, 6, 183, 250, 236, 80, 205, 22,
            225, 96, 56, 237, 199, 151, 36, 67, 245, 42,
            91, 47, 64, 53, 170, 216, 220, 71, 50, 102,
            173, 231, 16, 185, 191, 175, 73, 141, 224, 57,
            120, 208, 112, 187, 194, 139, 114, 77, 174, 65,
            247, 9, 143, 51, 108, 248
        )
        /**
         * encryptedStrings keeps the entries the initializer decodes; decryptedStrings is a cache
         * of the same size, nine slots, filled lazily by decryptString.
         */
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        /**
         * Decodes a data string in chunks: each chunk is XORed character by character, interned
         * and stored in the next slot. The character after a chunk gives the next chunk's length.
         */
        init {
            val strings = arrayOfNulls<String>(9)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 2
            var position = -1
            var seed = 29
            var lastPart = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                // The first character is decoded before the length is checked
                var index = 0
                do {
                    // The mask cycles through seven values by character index and is XORed with
                    // the pass seed, so the same character decodes differently at different
                    // positions.
                    val mask = when (index % 7) {
                        0 -> 108
                        1 -> 103
                        2 -> 91
                        3 -> 31
                        4 -> 122
                        5 -> 25
                        else -> 81
                    }
                    chars[index] = (chars[index].code xor (seed xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                // Moves past the chunk; the position++ at the top of the loop then steps over the
                // length character read here.
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                // Runs two passes: when the first data runs out, the second is loaded with its own
                // seed and first chunk length, and when that one runs out the loop stops.
                if (lastPart) {
                    break
                }
                data = ""
                dataLength = data.length
                chunkLength = 30
                position = -1
                seed = 23
                lastPart = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(9)
        }

        private fun decryptString(id: Int, key: Int, seed: Int): String {
            // The slot comes from id, seed and a fixed constant, kept to 16 bits; it must land
            // within 0..8, or the array access throws.
            val slot = (id xor seed xor 0x14cd) and 0xffff
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first character picks an entry from the 256-entry shift
                // table, so any character gives an index in range.
                val shift = DECODE_SHIFTS[chars[0].code and 0xff]
                val mixed = key xor seed
                // Even and odd positions get separate keys, taken from the low and second bytes of
                // key xor seed minus the shift and wrapped into 0..255. Example: low byte 10 and
                // shift 30 give -20, then 236.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        // Rotates the key right by three bits within a byte, for example 0x01 to
                        // 0x20. It then XORs in the just-decoded character, so each key depends on
                        // the text decoded before it.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                // After the first call for a slot, later calls return the cached string without
                // using key or seed again.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }
}
