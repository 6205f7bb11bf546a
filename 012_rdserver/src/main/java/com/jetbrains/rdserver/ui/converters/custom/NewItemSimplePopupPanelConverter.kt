/*
 * Turns a NewItemSimplePopupPanel Swing component into a BeControl model: it walks the Swing tree,
 * converts every JComponent to a model and searches the results for the first text box and the
 * first tree grid. The text box gets an inner-border validation style and an Enter shortcut that
 * fires the panel's applyAction. If the grid has two or more lines, arrow keys in the text box
 * move its selection with wraparound, a double click applies, and both are stacked in a vertical
 * grid. The companion object fills a string table when the class loads and decodes entries on
 * demand, caching each result.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ide.ui.newItemPopup.NewItemSimplePopupPanel
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeScrollSettings
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.ui.bedsl.withCustomShortcut
import com.jetbrains.rd.ui.bedsl.withDoubleClick
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.extensions.descendants
import com.jetbrains.rd.ui.bedsl.extensions.descendantsOfType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import javax.swing.JComponent

class NewItemSimplePopupPanelConverter : RdConverter<NewItemSimplePopupPanel> {
    companion object {
        // packed string tables, unpacked when the class is loaded
        private val encryptedStrings: Array<String?> = arrayOfNulls<String>(
            11
        ).also {
            // The count returned by the first call is the start index for the second, so both
            // tables fill the shared target array one after the other.
            val count = unpackStrings("", 9, 15, it, 0)
            unpackStrings("", 2, 42, it, count)
        }
        /**
         * Cache parallel to encryptedStrings: a slot stays null until decodeString first decodes
         * that index, and later calls return the cached string.
         */
        private val decryptedStrings = arrayOfNulls<String?>(
            11
        )
        /**
         * Substitution table indexed by the low byte of an entry's first character; decodeString
         * uses it to derive the offset subtracted from both running keys.
         */
        private val keyTable = intArrayOf(
            250,
            229,
            109,
            151,
            150,
            170,
            112,
            123,
            14,
            104,
            71,
            82,
            154,
            64,
            193,
            236,
            176,
            168,
            42,
            204,
            106,
            239,
            43,
            219,
            198,
            152,
            60,
            172,
            22,
            206,
            131,
            119,
            1,
            83,
            102,
            228,
            255,
            16,
            34,
            149,
            23,
            19,
            144,
            203,
            44,
            164,
            90,
            79,
            10,
            108,
            202,
            37,
            75,
            118,
            127,
            199,
            244,
            21,
            221,
            162,
            32,
            3,
            235,
            100,
            117,
            57,
            209,
            29,
            138,
            18,
            101,
            110,
            246,
            48,
            78,
            129,
            251,
            125,
            142,
            15,
            59,
            46,
            184,
            233,
            165,
            211,
            31,
            143,
            92,
            54,
            61,
            36,
            89,
            231,
            30,
            156,
            13,
            95,
            0,
            128,
            135,
            96,
            33,
            214,
            190,
            120,
            252,
            182,
            180,
            77,
            157,
            145,
            28,
            80,
            192,
            160,
            49,
            121,
            216,
            45,
            189,
            130,
            238,
            74,
            166,
            207,
            69,
            243,
            163,
            103,
            175,
            62,
            188,
            173,
            9,
            213,
            158,
            159,
            122,
            12,
            179,
            6,
            230,
            174,
            161,
            88,
            137,
            185,
            105,
            132,
            2,
            187,
            27,
            7,
            155,
            87,
            99,
            136,
            68,
            70,
            72,
            58,
            55,
            171,
            111,
            147,
            84,
            40,
            183,
            223,
            146,
            11,
            134,
            38,
            167,
            237,
            210,
            241,
            208,
            20,
            197,
            141,
            41,
            195,
            169,
            140,
            5,
            220,
            247,
            181,
            196,
            81,
            218,
            47,
            4,
            232,
            234,
            56,
            124,
            113,
            67,
            205,
            139,
            94,
            52,
            115,
            153,
            215,
            200,
            217,
            126,
            254,
            227,
            17,
            97,
            73,
            39,
            249,
            242,
            222,
            248,
            133,
            201,
            63,
            76,
            177,
            51,
            25,
            116,
            148,
            186,
            114,
            245,
            85,
            66,
            194,
            240,
            212,
            224,
            226,
            253,
            65,
            50,
            86,
            53,
            93,
            8,
            178,
            107,
            24,
            191,
            225,
            91,
            98,
            35
        )

        // splits a packed table into its length-prefixed entries and unmasks each of them
        private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            // Seven-value mask cycled by character position and combined with the caller's key, so
            // character j is XORed with key xor mask[j % 7].
            val mask = intArrayOf(69, 82, 38, 65, 34, 91, 56)
            var count = start
            var pos = 0
            var length = firstLength
            while (true) {
                // Each entry is a slice of the packed string: the first has length firstLength,
                // and every later one is preceded by a single character whose code gives its
                // length.
                val chars = packed.substring(pos, pos + length).toCharArray()
                var j = 0
                do {
                    chars[j] = (chars[j].code xor (key xor mask[j % 7])).toChar()
                    j++
                } while (j < chars.size)
                // The result is interned and written at the next free slot; count ends as the
                // index after the last written entry and is returned for chaining.
                target[count++] = String(chars).intern()
                pos += length
                // Returning here, before the next length prefix is read, means the packed string
                // must end exactly at an entry boundary.
                if (pos >= packed.length) return count
                length = packed[pos].code
                pos++
            }
        }

        private fun decodeString(part0: Int, part1: Int, part2:Int) : String {
            // Two of the three arguments give the table index; the mask keeps it within 16 bits
            // before the array lookup.
            var i = part0 xor part2 xor 0x42B1
            i = i and 0xFFFF
            if (decryptedStrings[i] == null) {
                val chars = encryptedStrings[i]!!.toCharArray()

                // If the first character's low byte falls outside keyTable, the fixed value 0x1A
                // is used as the offset instead.
                val m = if (chars[0].code and 0xFF < keyTable.size) keyTable[chars[0].code and 0xFF] else 0x1A
                // Kotlin infix functions share one precedence and group left to right, so this is
                // ((part1 xor part2) and 0xFF) - m; adding 0x100 keeps it a byte, e.g. 10 - 30 =
                // -20 becomes 236.
                var k1 = (part1 xor part2 and 0xFF) - m
                if (k1 < 0) k1 += 0x100
                // Same as k1 but from bits 8 to 15 of part1 xor part2, so even and odd positions
                // use independent starting keys.
                var k2 = ((part1 xor part2 and 0xFFFF) ushr 8) - m
                if (k2 < 0) k2 += 0x100

                for (l in chars.indices) {
                    // Even positions are XORed with k1, odd positions with k2.
                    chars[l] = (chars[l].code xor if (l % 2 == 0) k1 else k2).toChar()
                    // The key is rotated right by 3 within 8 bits (shl 5 bits above bit 7 are
                    // masked off) and mixed with the just-decoded character, e.g. k1 = 1 becomes
                    // 32 before the XOR; each key therefore depends on all earlier output at its
                    // parity.
                    if (l % 2 == 0) k1 = ((k1 ushr 3) or (k1 shl 5)) xor chars[l].code and 0xFF
                    else k2 = ((k2 ushr 3) or (k2 shl 5)) xor chars[l].code and 0xFF
                }
                decryptedStrings[i] = String(chars).intern()
            }
            return decryptedStrings[i]!!
        }
    }

    override fun convert(component: NewItemSimplePopupPanel, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
        //iterate through all the components with a recursive traverse
        val models = TreeTraverse.descendantsDfs<JComponent>(component) {
            // Only JComponent children are followed, so other AWT components and their subtrees
            // are skipped.
            it.components.filterIsInstance<JComponent>().asSequence()
        }.map { it.toBeModel(trackOptions, lifetime).descendants() }.flatten()
        //pick the first text box and the first tree grid among the models for further decoration
        val textBox = models.filterIsInstance(BeTextBox::class.java).firstOrNull()
        val treeGrid = models.filterIsInstance(BeTreeGrid::class.java).firstOrNull()

        if(textBox != null) {
            // validationStyle is nullable, so the style is set only when the model exposes that
            // property.
            textBox.validationStyle?.set(ValidationStyle.InnerBorder)
        }


        //add custom shortcut listener to trigger the default computation
        val textBoxBehaviorWrapper = if (textBox != null)
            // Pressing Enter in the text box runs the panel's applyAction with a null argument,
            // the same action the list's double click uses.
            textBox.withCustomShortcut(lifetime, CommonShortcuts.ENTER, true) { component.applyAction.consume(null) }
        else null

        // A grid whose fake root has zero or one child is treated as absent, so with a single line
        // only the text box (or the fallback label) is returned.
        val safeTreeGrid = if (treeGrid == null || treeGrid.fakeRoot.children.isEmpty() || treeGrid.fakeRoot.children.size == 1) null else treeGrid
        return if (safeTreeGrid == null) {
            // With no usable grid, the text box wrapper is returned alone; only when there is also
            // no text box is a label shown, its bundle key coming from decodeString.
            textBoxBehaviorWrapper ?: label(SplitBackendBundle.message(decodeString(1974132394, 1974113034, 1974115359)))
        } else if (textBoxBehaviorWrapper == null) {
            // A grid with no text box is returned as is, without autoscroll, arrow-key or
            // double-click handling.
            safeTreeGrid
        } else {
            safeTreeGrid.apply {
                // The grid is set to scroll to the selected line, so selection changes made
                // through the text box's arrow keys stay in view.
                configuration.autoScroll.set(BeScrollSettings.AUTOSCROLL_TO_SELECTION)
            }
            // The lines are captured once as a list, so the arrow handlers work on the lines
            // present at conversion time.
            val treeGridLines = safeTreeGrid.descendantsOfType(BeTreeGridLine::class.java).toList()
            //arrow keys in the text box move the selection in the list, wrapping around at the ends
            textBoxBehaviorWrapper.withCustomShortcut(lifetime, CommonShortcuts.getMoveUp(), true) {
                // With no selected line, index is -1 and the key does nothing; otherwise Up from
                // index 0 in five lines moves the selection to index 4.
                val index = treeGridLines.indexOfFirst { it.isSelected.value }
                if (index >= 0) {
                    treeGridLines[index].isSelected.value = false
                    val newIndex = if (index == 0) treeGridLines.size - 1 else index - 1
                    treeGridLines[newIndex].isSelected.value = true

                }

            }.withCustomShortcut(lifetime, CommonShortcuts.getMoveDown(), true) {
                // Down mirrors Up: from the last index, e.g. 4 of five lines, the selection wraps
                // to index 0.
                val index = treeGridLines.indexOfFirst { it.isSelected.value }
                if (index >= 0) {
                    treeGridLines[index].isSelected.value = false
                    val newIndex = if (index == treeGridLines.size - 1) 0 else index + 1
                    treeGridLines[newIndex].isSelected.value = true
                }
            }

            //allow apply on double click
            val listBehaviorWrapper = safeTreeGrid.withDoubleClick(lifetime) { component.applyAction.consume(null) }
            // The text box goes in the first row with its Enter and arrow shortcuts, and the
            // double-click-enabled grid goes in the row below.
            verticalGrid {
                row {
                    textBoxBehaviorWrapper
                }
                row {
                    listBehaviorWrapper
                }
            }
        }
    }


}
