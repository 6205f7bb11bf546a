/*
 * Holds the state behind the port forwarding tab as reactive properties and lists, with ports kept
 * in three lists by their runtime subtype and mirrored into one combined list. Adding or removing
 * a port picks the list by subtype, and every change to any of the three lists rebuilds
 * allForwardedPorts through handlers registered in the init block. Removal by position treats the
 * three lists as one sequence in reverse, direct, exposed order, the same order the combined list
 * uses. A port of any other subtype raises an error whose message comes from an entry in the
 * companion's string table.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedDirectPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedExposedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedReversePortUiData

/**
 * isSaving is a plain var, so changing it notifies no listener, unlike the Property fields beside
 * it.
 */
data class PortForwardingTabState(
    var isSaving: Boolean = false,
    val hasPorts: Property<Boolean> = Property(false),
    val selectedPort: Property<ForwardedPortUiData?> = Property(null),
    val reverseForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
    val directForwardPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
    val exposedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
    val allForwardedPorts: ViewableList<ForwardedPortUiData> = ViewableList(),
    val isRemote: Property<Boolean> = Property(false),
    val hasUnsavedChanges: OptProperty<Boolean> = OptProperty(false),
    var hasNoInputErrors: Property<Boolean> = Property(true),
) {
    /**
     * The index counts across the three lists in allListsForForwardedPorts order; with 2 reverse
     * and 3 direct ports, index 3 skips the first list (3 ≥ 2), becomes 1 and removes direct
     * element 1. An index at or past the total size returns null, while a negative index goes
     * unchanged to the first list's removeAt.
     */
    fun removeForwardedPortAt(index: Int): ForwardedPortUiData? {
        var searchIndex = index;
        this.allListsForForwardedPorts.forEach { list ->
            if (searchIndex < list.size)
                // The labeled return leaves the whole function from inside the forEach lambda, so
                // later lists are not searched.
                return@removeForwardedPortAt list.removeAt(searchIndex)
            searchIndex -= list.size
        }
        return null
    }

    fun addForwardedPort(portData: ForwardedPortUiData) {
        val targetList = findTargetForwardedPortsList(portData)
        // The add fires that list's handler, which rebuilds allForwardedPorts.
        targetList.add(portData)
    }

    /**
     * Each port is added separately, so the combined list is rebuilt once per port.
     */
    fun addForwardedPorts(portsData: List<ForwardedPortUiData>) {
        for (portData in portsData) {
            addForwardedPort(portData)
        }
    }

    fun removeForwardedPort(portData: ForwardedPortUiData) {
        val targetList = findTargetForwardedPortsList(portData)
        // Removes by equality from the subtype's list and does nothing if no equal element is
        // there.
        targetList.remove(portData)
    }

    private fun findTargetForwardedPortsList(portUiData: ForwardedPortUiData): ViewableList<ForwardedPortUiData> {
        when (portUiData) {
            is ForwardedReversePortUiData -> return reverseForwardPorts
            is ForwardedExposedPortUiData -> return exposedPorts
            is ForwardedDirectPortUiData -> return directForwardPorts
            else -> error("${decryptString(-1282439567, 1282434123, 19296005623860L.toInt())}${portUiData.javaClass.simpleName}")
        }
    }

    /**
     * Property initializers and init blocks run in source order, so this list must stay above the
     * init block that iterates it, or that block would see null.
     */
    val allListsForForwardedPorts: List<ViewableList<ForwardedPortUiData>> = listOf(
        reverseForwardPorts,
        directForwardPorts,
        exposedPorts,
    )

    /**
     * Fully rebuilt rather than patched, in the same order as allListsForForwardedPorts, so a flat
     * index means the same port in both.
     */
    private fun updateAllForwardedPortsList() {
        allForwardedPorts.clear()
        allForwardedPorts.addAll(reverseForwardPorts)
        allForwardedPorts.addAll(directForwardPorts)
        allForwardedPorts.addAll(exposedPorts)
    }

    init {
        allListsForForwardedPorts.forEach {
            // Subscribed with the eternal lifetime, so these handlers are never removed for as
            // long as the state object exists.
            it.advise(Lifetime.eternal) {
                updateAllForwardedPortsList()
            }
        }
    }

    companion object {
        private val SEGMENT_KEYS = intArrayOf(124, 70, 32, 122, 9, 103, 105)

        private val CHAR_KEYS = intArrayOf(
            166, 253, 193, 185, 140, 160, 18, 167, 233, 163, 208, 148, 143, 84, 37, 224,
            235, 249, 199, 57, 113, 194, 111, 135, 117, 237, 151, 158, 153, 105, 243, 244,
            246, 13, 58, 55, 138, 141, 69, 35, 179, 188, 108, 46, 38, 15, 28, 26,
            162, 36, 136, 242, 223, 23, 106, 72, 2, 203, 206, 212, 112, 231, 78, 187,
            227, 225, 21, 59, 178, 137, 197, 173, 218, 64, 116, 241, 32, 48, 128, 216,
            103, 149, 71, 146, 165, 209, 189, 73, 96, 118, 81, 134, 177, 30, 142, 93,
            122, 196, 6, 191, 202, 43, 207, 133, 66, 68, 82, 123, 80, 254, 152, 230,
            184, 121, 77, 44, 234, 125, 102, 5, 127, 85, 12, 24, 98, 205, 155, 169,
            75, 89, 47, 52, 87, 39, 195, 238, 88, 157, 182, 164, 183, 226, 70, 60,
            221, 247, 132, 159, 119, 99, 215, 42, 31, 154, 1, 91, 139, 252, 9, 65,
            61, 130, 90, 0, 109, 175, 20, 27, 220, 239, 211, 170, 190, 171, 144, 10,
            101, 176, 34, 201, 126, 104, 200, 74, 129, 3, 181, 180, 240, 232, 16, 51,
            236, 250, 213, 245, 168, 172, 83, 54, 248, 100, 198, 110, 4, 107, 92, 76,
            204, 145, 40, 94, 29, 19, 41, 147, 49, 67, 97, 214, 8, 115, 45, 192,
            255, 156, 217, 131, 120, 229, 56, 62, 53, 222, 50, 186, 7, 124, 161, 63,
            210, 22, 25, 251, 11, 114, 150, 95, 33, 86, 228, 174, 79, 219, 17, 14,
        )

        /**
         * Both arrays hold 34 entries and share indices: unpacked entries here, decoded results
         * cached in decryptedStrings.
         */
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        // Unpacks the string table from two blobs of length-prefixed, XOR-masked segments
        init {
            val strings = arrayOfNulls<String>(34)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            var segmentLength = 8
            var position = -1
            var multiplier = 70
            var secondBlob = false
            while (true) {
                // The pre-increment skips the length character that precedes each segment; after
                // the segment, position points at the next length character.
                position++
                val chars = blob.substring(position, position + segmentLength).toCharArray()
                for (j in chars.indices) {
                    // The mask per character is multiplier xor SEGMENT_KEYS[j % 7], so the key
                    // pattern repeats every seven characters of a segment.
                    chars[j] = (chars[j].code xor (multiplier xor SEGMENT_KEYS[j % 7])).toChar()
                }
                strings[count++] = String(chars).intern()
                position += segmentLength
                if (position < blobLength) {
                    segmentLength = blob[position].code
                    continue
                }
                // When the first blob is used up, the loop switches once to the second blob with
                // its own starting segment length and multiplier, and stops after that one.
                if (secondBlob) {
                    break
                }
                blob = ""
                blobLength = blob.length
                segmentLength = 19
                position = -1
                multiplier = 59
                secondBlob = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(34)
        }

        // Decodes one entry of the string table on first use and caches it
        private fun decryptString(id: Int, key: Int, seed: Int): String {
            // Only the low 16 bits are kept, and the result must fall in 0..33 to index the
            // tables.
            val index = (id xor seed xor 0x1648) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                val shift = CHAR_KEYS[chars[0].code and 0xff]
                val mixed = key xor seed
                // Each key is a byte of key xor seed minus the shift, wrapped into 0..255: a byte
                // of 10 with shift 20 gives -10 + 256 = 246.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        // The key is rotated right by three bits within a byte and then mixed with
                        // the character just decoded, so each decoded character changes the key
                        // for the next character of the same parity; for example, a key of 1
                        // rotates to 32.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Caching means each entry is decoded only on its first request; later calls
                // return the stored string.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
