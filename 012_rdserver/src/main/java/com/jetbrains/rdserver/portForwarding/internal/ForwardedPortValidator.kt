/*
 * Checks whether a requested forwarded port can be added next to the ports that already exist, and
 * returns null when it is valid or a PortForwardingResult saying why not. validatePort picks a
 * check by configuration kind: global and per-client direct ports go to the backend checks,
 * per-client reversed ports go to the frontend checks, and exposed ports only get a range check.
 * Direct and reversed checks run in a fixed order: range, then whether the port is already taken,
 * then whether it would close a forwarding loop. Error and log messages are built from an encoded
 * string table and decoded on demand by decryptString, which caches each decoded entry.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

/**
 * A singleton shared by every caller; its only mutable state is the decoded-string cache, which
 * fills up lazily.
 */
internal object ForwardedPortValidator {
    // Offsets used by decryptString, chosen by the first char of an encoded string
    private val substitutionTable = intArrayOf(
        197, 94, 35, 210, 34, 198, 4, 98, 108, 160,
        73, 62, 42, 183, 37, 52, 203, 46, 21, 51,
        79, 59, 75, 165, 82, 215, 174, 111, 233, 49,
        29, 58, 200, 69, 120, 251, 255, 26, 60, 85,
        9, 166, 221, 147, 254, 216, 211, 105, 219, 117,
        150, 71, 39, 223, 228, 205, 97, 179, 65, 81,
        240, 204, 55, 6, 232, 189, 168, 113, 137, 172,
        116, 140, 231, 12, 207, 125, 192, 88, 227, 84,
        92, 123, 225, 157, 163, 114, 242, 15, 25, 128,
        184, 13, 19, 220, 14, 144, 131, 91, 190, 1,
        119, 38, 167, 250, 186, 43, 230, 237, 154, 143,
        212, 30, 129, 238, 146, 236, 102, 10, 93, 152,
        36, 61, 148, 66, 68, 48, 181, 103, 33, 159,
        78, 11, 109, 175, 83, 31, 222, 54, 124, 134,
        138, 156, 193, 107, 209, 44, 249, 170, 16, 47,
        45, 239, 145, 87, 191, 187, 253, 95, 72, 70,
        130, 0, 67, 246, 149, 3, 89, 177, 243, 169,
        104, 217, 126, 27, 244, 90, 96, 22, 53, 218,
        155, 24, 142, 100, 158, 74, 234, 182, 252, 132,
        180, 127, 50, 20, 63, 173, 162, 76, 164, 40,
        195, 135, 213, 112, 133, 106, 201, 136, 151, 161,
        118, 86, 5, 80, 2, 153, 241, 8, 139, 64,
        121, 23, 176, 141, 115, 208, 226, 77, 248, 188,
        41, 247, 235, 224, 196, 32, 28, 245, 110, 17,
        101, 202, 214, 18, 199, 178, 7, 194, 99, 229,
        56, 185, 206, 122, 57, 171
    )

    // Encoded string table and a cache of the strings decoded from it
    private val encodedStrings: Array<String?>
    /**
     * Has the same indices as encodedStrings; an entry stays null until decryptString first
     * decodes that slot.
     */
    private val decodedStrings: Array<String?>

    init {
        val strings = arrayOfNulls<String>(8)
        var count = 0
        var data = ""
        var dataLength = data.length
        var chunkLength = 5
        var position = -1
        var key = 125
        var secondPass = false
        while (true) {
            position++
            val chars = data.substring(position, position + chunkLength).toCharArray()
            var index = 0
            do {
                val mask = when (index % 7) {
                    0 -> 98
                    1 -> 88
                    2 -> 84
                    3 -> 72
                    4 -> 10
                    5 -> 95
                    else -> 77
                }
                chars[index] = (chars[index].code xor (key xor mask)).toChar()
                index++
            } while (index < chars.size)
            strings[count++] = String(chars).intern()
            position += chunkLength
            if (position < dataLength) {
                chunkLength = data[position].code
                continue
            }
            if (secondPass) {
                break
            }
            data = ""
            dataLength = data.length
            chunkLength = 'C'.code
            position = -1
            key = 107
            secondPass = true
        }
        encodedStrings = strings
        decodedStrings = arrayOfNulls(8)
    }

    private val logger = Logger.getInstance(ForwardedPortValidator::class.java)

    fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
        val configuration = port.configuration
        // Any configuration that matches none of the four predicates falls to error, which throws
        // IllegalStateException with a decoded message followed by the class name.
        val result = when {
            configuration.isGlobalForwardedPort || configuration.isPerClientDirectForwardedPort -> {
                validateDirectPort(ports, port)
            }

            configuration.isPerClientReversedForwardedPort -> {
                validateReversePort(ports, port)
            }

            configuration.isExposedPort -> {
                validateExposedPort(port)
            }

            else -> error(
                decryptString(1685953410 - (-32215).toChar().code, -1685953410 - -15013, 19338551816209L.toInt()) +
                        configuration::class.simpleName
            )
        }
        // The debug extension takes a lambda, so the message is decoded and concatenated only when
        // debug logging is enabled.
        logger.debug {
            decryptString(1685953410 - (-32214).toChar().code, 1685953410 - 9910, 19338551816209L.toInt()) + result
        }
        return result
    }

    /**
     * A null result means the number lies inside PortForwardingConfiguration.validPortsRange;
     * otherwise the result carries both the number and the range, for reporting.
     */
    fun validatePortInRange(portNumber: Int): PortForwardingResult? {
        if (portNumber in PortForwardingConfiguration.validPortsRange) {
            return null
        }
        return PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
    }

    private fun validateDirectPort(allPorts: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
        // This is a precondition for callers that bypass validatePort: a mismatched kind throws
        // IllegalArgumentException rather than returning a result.
        require(
            forwardedPort.configuration.isGlobalForwardedPort ||
                    forwardedPort.configuration.isPerClientDirectForwardedPort
        ) {
            decryptString(-1097580180 - 16007, 1097580180 + 4481, 30443825785771L.toInt()) +
                    forwardedPort.configuration.javaClass.simpleName
        }
        val targetPortNumber = forwardedPort.targetPortNumber
        // The range error wins through the elvis operator; the returns inside run are non-local
        // and leave validateDirectPort itself, so the trailing null is reached only when every
        // check passes.
        return validatePortInRange(targetPortNumber) ?: run {
            // The port is rejected if any existing backend-side forwarding already uses this
            // target number.
            if (ForwardedPortsFilter.filterBackendForwardedPorts(allPorts, targetPortNumber).isNotEmpty()) {
                return PortForwardingResult.PortAlreadyForwarded(targetPortNumber)
            }
            if (isBackendCyclicForwarding(allPorts, targetPortNumber)) {
                return PortForwardingResult.CyclicForwardingError(targetPortNumber)
            }
            null
        }
    }

    private fun validateReversePort(allPorts: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
        require(forwardedPort.configuration.isPerClientReversedForwardedPort) {
            decryptString(-23199390 - 6294, -23199390 - 7520, 119679286903171L.toInt()) +
                    forwardedPort.configuration.javaClass.simpleName
        }
        val port = forwardedPort.targetPortNumber
        return validatePortInRange(port)
            ?: run {
                // This mirrors the direct check, but on the frontend side: it looks for an
                // existing frontend forwarding and a frontend-side loop.
                if (ForwardedPortsFilter.filterFrontendForwardedPorts(allPorts, port).isNotEmpty()) {
                    return PortForwardingResult.PortAlreadyForwarded(port)
                }
                if (isFrontendCyclicForwarding(allPorts, port)) {
                    return PortForwardingResult.CyclicForwardingError(port)
                }
                null
            }
    }

    private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
        require(forwardedPort.configuration.isExposedPort) {
            decryptString(-231338550 - 15885, 231338550 + 27740, 56457576457969L.toInt()) +
                    forwardedPort.configuration::class.simpleName
        }
        // Exposed ports do no duplicate or loop checks, so only the range can fail.
        return validatePortInRange(forwardedPort.targetPortNumber)
    }

    private fun isCyclicForwarding(
        allPorts: List<ForwardedPort>,
        port: Int,
    ) = isBackendCyclicForwarding(allPorts, port) || isFrontendCyclicForwarding(allPorts, port)

    /**
     * A backend loop needs a direct port whose target is this number and a reversed port whose
     * counterpart is this number, with the two ports pointing back at each other. Example: direct
     * 8080→9000 and reversed 9000→8080 give a loop for port 8080.
     */
    private fun isBackendCyclicForwarding(allPorts: List<ForwardedPort>, port: Int): Boolean {
        val directPorts = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(allPorts, PortDirectionType.DIRECT, port)
        if (directPorts.isEmpty()) {
            return false
        }
        val reversedPorts = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(allPorts, PortDirectionType.REVERSED, port)
        if (reversedPorts.isEmpty()) {
            return false
        }
        // Every direct candidate is compared with every reversed candidate, so the cost is the
        // product of the two list sizes; the empty checks above skip that work.
        return directPorts.any { direct ->
            reversedPorts.any { reversed ->
                isPortsCauseCyclicForwarding(direct, reversed)
            }
        }
    }

    /**
     * This is the frontend mirror of the backend check: the direct port's counterpart and the
     * reversed port's target must both equal this number.
     */
    private fun isFrontendCyclicForwarding(allPorts: List<ForwardedPort>, port: Int): Boolean {
        val directPorts = ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber(allPorts, PortDirectionType.DIRECT, port)
        if (directPorts.isEmpty()) {
            return false
        }
        val reversedPorts = ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber(allPorts, PortDirectionType.REVERSED, port)
        if (reversedPorts.isEmpty()) {
            return false
        }
        return directPorts.any { direct ->
            reversedPorts.any { reversed ->
                isPortsCauseCyclicForwarding(direct, reversed)
            }
        }
    }

    private fun isPortsCauseCyclicForwarding(
        directPort: ForwardedPort,
        reversePort: ForwardedPort,
    ): Boolean {
        // Both legs must cross over: direct target equals reversed counterpart, and direct
        // counterpart equals reversed target. If only one leg matches, there is no loop.
        return directPort.targetPortNumber == reversePort.counterpartPortNumber &&
                directPort.counterpartPortNumber == reversePort.targetPortNumber
    }

    // Decodes an entry of the encoded string table once and caches the result
    private fun decryptString(indexKey: Int, keySeed: Int, callKey: Int): String {
        // The three keys are XORed and the low 16 bits form the slot index; the result must fall
        // within the eight table entries, or the array access throws.
        val slot = (indexKey xor callKey xor 0xffffe94a.toInt()) and 0xffff
        // Each slot is decoded at most once; later calls return the cached interned string.
        if (decodedStrings[slot] == null) {
            val chars = encodedStrings[slot]!!.toCharArray()
            // The low byte of the first encoded character picks the offset from substitutionTable,
            // and that offset is subtracted from both per-parity keys.
            val offset = substitutionTable[chars[0].code and 0xff]
            val mixed = keySeed xor callKey
            // The low byte of keySeed XOR callKey gives the even-position key and the next byte
            // gives the odd one; each is reduced modulo 256 after the offset is subtracted, so 10
            // − 30 becomes 236.
            var evenKey = (mixed and 0xff) - offset
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd character positions use separate rolling keys. After each character is
            // XORed, its key is rotated right by three bits within a byte and XORed with the
            // decoded character, so every output depends on all earlier characters of the same
            // parity.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // The shift-and-mask expression is an 8-bit right rotation by three; for
                    // example, 0x01 becomes 0x20 before the decoded character is mixed in.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // The interned result is stored in the cache so that the non-null assertion below
            // holds on every return.
            decodedStrings[slot] = String(chars).intern()
        }
        return decodedStrings[slot]!!
    }
}
