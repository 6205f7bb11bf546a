/*
 * Builds an internal control-center tab that shows and edits connection settings. getControl first
 * binds a model for the given lifetime, then builds a scrollable panel with an enable checkbox and
 * reset link, a disabled-state label, and collapsible panels for pings, transport and wire state,
 * and numeric connection settings. The enabled property decides whether the disabled label or the
 * connection panels are visible. The helpers that build the panel all read the model through
 * getModel(), which throws unless getControl has stored it, so they must run inside the bracket
 * getControl opens. Subclasses supply the model, the transport and wire drop actions, and optional
 * extra panels.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.components.BaseState
import com.intellij.openapi.components.StoredProperty
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigIntProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.ui.bedsl.button
import com.jetbrains.rd.ui.bedsl.link
import com.jetbrains.rd.ui.bedsl.dsl.SpanGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.checkbox
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.scrollablePanel
import com.jetbrains.rd.ui.bedsl.dsl.textBox
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.dsl.withCustomTextStyle
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withValidationRule
import com.jetbrains.rd.ui.bedsl.extensions.inCollapsiblePanel
import com.jetbrains.rd.ui.bedsl.extensions.setVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.DurationUnit
import org.jetbrains.annotations.ApiStatus

/**
 * Internal connection config widget component tab UI.
 * This tab is responsible for creating and managing the connection config widget UI.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetTab: ConnectionConfigInternalWidgetCustomizationSingleSide {
    companion object {
        /**
         * Left indent for the first label of each sub-row, applied through withSubItemMargin.
         */
        private const val SUB_ITEM_MARGIN_LEFT = 20
        /**
         * Left indent for the label shown while the widget is disabled.
         */
        private const val DISABLED_LABEL_MARGIN_LEFT = 27

        /**
         * Raw entries unpacked by the init block, indexed by the same slot numbers decryptString
         * computes.
         */
        private val encodedStrings: Array<String?>
        /**
         * Lazily filled cache parallel to encodedStrings, so each slot is decoded at most once.
         */
        private val decodedStrings: Array<String?>
        /**
         * Substitution table read by decryptString, which indexes it with the low byte of an
         * entry's first encoded character to get the starting key byte.
         */
        private val SBOX: IntArray = intArrayOf(
        0xC0, 0xBE, 0x06, 0x99, 0xD1, 0x32, 0xF8, 0x45, 0xE2, 0x73, 0x9C, 0xA5, 0xAF, 0x79, 0x30, 0x22,
        0xBD, 0x6D, 0xDE, 0x98, 0x6A, 0x9F, 0x8F, 0x85, 0x8C, 0xAA, 0x42, 0x61, 0x5B, 0x74, 0x1A, 0xC5,
        0x87, 0x6F, 0x13, 0xC8, 0xD2, 0x84, 0x8E, 0xC2, 0x09, 0x63, 0xCF, 0x54, 0xC1, 0xDC, 0xAC, 0xEC,
        0xF0, 0x4E, 0xE5, 0x6E, 0x07, 0xA0, 0x0E, 0xB6, 0x5D, 0x91, 0x29, 0xE0, 0xB5, 0x96, 0x11, 0xE4,
        0x60, 0x8D, 0x70, 0xE6, 0xD8, 0x64, 0xDA, 0xD7, 0xBA, 0x93, 0x7B, 0x2B, 0xA1, 0x04, 0x8B, 0x12,
        0x53, 0x7A, 0x05, 0x25, 0x78, 0x2A, 0x17, 0x7C, 0x3E, 0x1D, 0x1C, 0x5A, 0x2C, 0x0D, 0x95, 0xD9,
        0xB0, 0xB8, 0x88, 0x28, 0x97, 0x36, 0x19, 0x66, 0x0F, 0xA4, 0x4B, 0x01, 0x3F, 0x41, 0x27, 0x7E,
        0x37, 0xCB, 0x77, 0x1B, 0x8A, 0x26, 0x52, 0x23, 0xC4, 0xC6, 0x39, 0xB3, 0x1E, 0x7D, 0x50, 0x58,
        0xB4, 0xEF, 0xF6, 0x72, 0x68, 0xE8, 0xC3, 0xAD, 0xB7, 0xCE, 0xCC, 0x34, 0xED, 0xF7, 0x55, 0x15,
        0x46, 0x14, 0xA2, 0x44, 0x69, 0xFA, 0x57, 0xF3, 0xB2, 0x83, 0xFC, 0x6C, 0x56, 0x86, 0x3B, 0xFE,
        0xA9, 0x59, 0x90, 0x3D, 0x08, 0x00, 0xDB, 0x2D, 0x5E, 0x5F, 0x65, 0xDD, 0xE1, 0x76, 0xCD, 0x9B,
        0x21, 0x38, 0x82, 0xD3, 0xBB, 0xF4, 0xA3, 0x24, 0xFF, 0x6B, 0x0C, 0x2E, 0x0B, 0xA6, 0xB1, 0xA7,
        0xF5, 0xC7, 0x9E, 0x67, 0xEB, 0xF9, 0xF2, 0x7F, 0x4C, 0x10, 0x2F, 0xD4, 0x94, 0x3A, 0xFB, 0x40,
        0xDF, 0x33, 0xD5, 0x89, 0x20, 0xBC, 0x03, 0xA8, 0xEA, 0x47, 0xAE, 0x5C, 0x4D, 0xD0, 0xE7, 0x80,
        0x62, 0x81, 0xCA, 0x71, 0xFD, 0x51, 0xC9, 0x49, 0x43, 0x9A, 0x0A, 0xB9, 0xBF, 0xAB, 0x48, 0x4F,
        0x35, 0xF1, 0x1F, 0x31, 0xE3, 0x02, 0xE9, 0x4A, 0x92, 0x75, 0x9D, 0x18, 0x3C, 0x16, 0xD6, 0xEE,
    )

        // Unpacks the encoded string table from its length-prefixed chunks
        init {
            // Holds 44 slots, the same size as decodedStrings, so every slot index decryptString
            // computes must fall below 44.
            val strings = arrayOfNulls<String>(44)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 17
            // Starts at -1 because the loop increments before each read, so the first chunk is
            // read from offset 0 with the initial chunkLength.
            var position = -1
            var key = 52
            var lastBlock = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // Each character is XORed with the block key combined with a position key that
                    // repeats every seven characters.
                    chars[index] = (chars[index].code xor (key xor unpackKey(index))).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                // Moves past the chunk just read; the character now at position is the length of
                // the next chunk, and the increment at the top of the loop steps over it.
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                // When the current block is used up, the loop either stops (second block done) or
                // switches once to the second block with its own key and first chunk length.
                if (lastBlock) {
                    break
                }
                data = ""
                dataLength = data.length
                chunkLength = 'I'.code
                position = -1
                key = 25
                lastBlock = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(44)
        }

        /**
         * Returns one of seven fixed values chosen by index modulo 7, so index 7 gets the same
         * value as index 0.
         */
        private fun unpackKey(index: Int): Int {
            return when (index % 7) {
                0 -> 44
                1 -> 42
                2 -> 95
                3 -> 49
                4 -> 101
                5 -> 78
                else -> 12
            }
        }

        // Decodes the table entry selected by x and z with the key derived from y and z
        private fun decryptString(x: Int, y: Int, z: Int): String {
            // Slot index comes from x and z alone; for example, if x xor z equals 0x3b6 xor 5, the
            // slot is 5, while y only affects the keys.
            val i = (x xor z xor 0x3b6) and 0xFFFF
            if (decodedStrings[i] == null) {
                val sb = encodedStrings[i]!!.toCharArray()
                // The starting key byte is taken before the loop changes sb[0], so it depends on
                // the encoded first character.
                val key = (SBOX[sb[0].code and 0xFF] and 0xFF)
                // Uses the high byte of the low 16 bits of y xor z, minus the key, wrapped into
                // 0..255; a high byte of 0x10 with key 0x30 gives -32 and then 224.
                var k1 = ((((y xor z) and 0xFFFF) ushr 8) - key)
                if (k1 < 0) {
                    k1 += 256
                }
                var k2 = (((y xor z) and 0xFF) - key)
                if (k2 < 0) {
                    k2 += 256
                }
                // Even positions use k2 and odd positions use k1; after each character its key
                // becomes the decoded character XOR the key rotated left by five bits within a
                // byte, so every character depends on the ones decoded before it at the same
                // parity.
                for (j in sb.indices) {
                    if (j % 2 == 0) {
                        sb[j] = (sb[j].code xor k2).toChar()
                        k2 = (((sb[j].code xor ((k2 shl 5) or (k2 ushr 3)))) and 0xFF)
                    } else {
                        sb[j] = (sb[j].code xor k1).toChar()
                        k1 = (((sb[j].code xor ((k1 shl 5) or (k1 ushr 3)))) and 0xFF)
                    }
                }
                decodedStrings[i] = String(sb).intern()
            }
            return decodedStrings[i]!!
        }
    }

    /**
     * Set only while the lifetime passed to getControl is alive and cleared to null when that
     * lifetime ends; getModel() reads it.
     */
    private var _model: ConnectionConfigInternalWidgetModel? = null
    /**
     * Names of componentState properties that requireReset leaves out when comparing the state to
     * its defaults.
     */
    private val propertiesExpandState = arrayOf(
        decryptString(-999048907, -999063001, 59875140024963L.toInt()),
        decryptString(-999048908, 999045987, 59875140024963L.toInt()),
        decryptString(-999048905, 999055810, 59875140024963L.toInt()),
        decryptString(-999048906, -999059594, 59875140024963L.toInt()),
    )

    /**
     * The tab is offered only when the connection configuration widget service reports itself
     * available.
     */
    override fun isAvailable(project: Project): Boolean {
        return service<ConnectionConfigurationWidgetService>().isAvailable()
    }

    /**
     * Called once per getControl call, inside the lifetime bracket, to create the model the tab
     * binds to.
     */
    abstract fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel
    /**
     * Run by the transport panel's button.
     */
    abstract fun dropTransport(project: Project)
    /**
     * Run by the wire panel's button.
     */
    abstract fun dropWire(project: Project)
    /**
     * Rows added here go into the connection control grid after the config panel, so they are
     * hidden together with it while the widget is disabled.
     */
    open fun addAdditionalPanels(grid: VerticalGridBuilder, lifetime: Lifetime, project: Project) {}
    /**
     * Throws IllegalStateException through error() when no model is bound, that is before
     * getControl has run or after its lifetime has ended.
     */
    protected fun getModel(): ConnectionConfigInternalWidgetModel =
        _model ?: error(decryptString(1011791512, 1011797579, 63489218360614L.toInt()))

    /**
     * Lifetime - internal tab lifecycle.
     */
    override fun getControl(lifetime: Lifetime, project: Project): BeControl {
        // The opening step stores the model and starts its proxy-state subscription and wire stats
        // updater, all tied to the same lifetime; the closing step clears the model when that
        // lifetime ends. The panel builders below depend on the model already being stored.
        lifetime.bracketIfAlive({ this._model = getModel(lifetime, project).apply {
            subscribeOnProxyState(lifetime)
            startWireStatsUpdater(lifetime)
        } }, { _model = null })
        // Builds the three grids first so the enabled subscription can switch their visibility,
        // then stacks them in one outer grid.
        return scrollablePanel(null, BeScrollbarPolicy.VERTICAL) {
            val enableToggleGrid: BeGrid = verticalGrid {
                enableTogglePanel(this, lifetime)
            }
            val disabledTextGrid: BeGrid = verticalGrid {
                disabledTextPanel(this)
            }
            val connectionControlGrid: BeGrid = verticalGrid {
                pingPanel(this, lifetime)
                connectionStatePanel(this, lifetime, project)
                connectionConfigPanel(this, lifetime)
                addAdditionalPanels(this, lifetime, project)
            }
            // show either the disabled text or the connection panels
            getModel().enabledProperty.advise(lifetime) { enabled ->
                disabledTextGrid.setVisibility(enabled != true)
                // Any value other than true, including null where allowed, counts as disabled, so
                // exactly one of the two grids is visible.
                connectionControlGrid.setVisibility(enabled == true)
            }
            verticalGrid {
                row { enableToggleGrid }
                row { disabledTextGrid }
                row { connectionControlGrid }
            }.withMargin(15, 20, 20, 20)
        }
    }

    /**
     * Puts the enable checkbox and the reset link in one row, both sized to fit their content.
     */
    private fun enableTogglePanel(g: VerticalGridBuilder, lifetime: Lifetime) {
        g.row {
            verticalGrid(decryptString(1935073657, -1935062383, 127519514092246L.toInt())) {
                newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
                    checkbox(PlatformSplitBundle.message(decryptString(1999770817, 1999794165, 52589579343725L.toInt())), getModel().enabledProperty, lifetime)
                }
                existingRowChild(BeSizingType.Fit) {
                    createResetButton(lifetime)
                }
            }
        }
    }

    /**
     * Reset is offered only when the service is enabled and at least one componentState property
     * outside propertiesExpandState differs from its default.
     */
    private fun requireReset(): Boolean {
        val enabled = service<ConnectionConfigurationWidgetService>().isEnabled
        if (!enabled) return false
        return !getModel().componentState.isEqualToDefault {
            it.name !in propertiesExpandState
        }
    }

    /**
     * Compares only the properties that pass filter; with the default filter every property must
     * equal its default.
     */
    private fun BaseState.isEqualToDefault(filter: (StoredProperty<Any>) -> Boolean = { true }): Boolean {
        return __getProperties().filter(filter).all { it.isEqualToDefault() }
    }

    private fun disabledTextPanel(g: VerticalGridBuilder) {
        g.row {
            label(PlatformSplitBundle.message(decryptString(728755728, 728746284, 63849712577979L.toInt()))).withMargin(left = DISABLED_LABEL_MARGIN_LEFT)
        }
    }

    /**
     * Several subscriptions below each set the link's visibility, so whichever fires last decides
     * it. The final apply sets the initial visibility before any change arrives.
     */
    private fun createResetButton(lifetime: Lifetime): BeLink = link(PlatformSplitBundle.message(decryptString(162819993, 162821006, 33896044719166L.toInt())), lifetime) {
        getModel().resetConfiguration()
    }.apply {
        getModel().enabledProperty.advise(lifetime) { enable ->
            setVisibility(enable == true && requireReset())
        }
        // An empty delay text shows the link even when the stored state matches the defaults.
        getModel().getDelayPingDirectProperty().subscribeOnChange(lifetime) { durationEntry ->
            setVisibility(durationEntry.value.isEmpty() || requireReset())
        }
        getModel().getDelayPingUiProperty().subscribeOnChange(lifetime) { durationEntry ->
            setVisibility(durationEntry.value.isEmpty() || requireReset())
        }
        getModel().connectionConfigProperties.forEach {
            it.subscribeOnChange(lifetime) {
                setVisibility(requireReset())
            }
        }
    }.apply { setVisibility(requireReset()) }

    /**
     * The expanded state of the collapsible panel starts from componentState and is written back
     * on every toggle, so it persists in the model's component state.
     */
    private fun pingPanel(g: VerticalGridBuilder, lifetime: Lifetime) {
        g.row { verticalGrid(decryptString(519535376, 519515217, 71026393708678L.toInt())) {
            createPingRow(this, lifetime, PingKind.DIRECT)
            createPingRow(this, lifetime, PingKind.UI)
        }.inCollapsiblePanel(PlatformSplitBundle.message(decryptString(519535377, 519529513, 71026393708678L.toInt())), getModel().componentState.pingPanelExpanded).apply {
            isExpanded.advise(lifetime) { getModel().componentState.pingPanelExpanded = it }
        } }
    }

    /**
     * Builds one ping row: description, live value, a label, a delay text box with validation and
     * a unit selector.
     */
    private fun createPingRow(
        it: SpanGridBuilder,
        lifetime: Lifetime,
        kind: PingKind
    ) {
        val view = when (kind) {
            PingKind.DIRECT -> getModel().pingsDirectProperty
            PingKind.UI -> getModel().pingUiProperty
        }
        val delayProperty = when (kind) {
            PingKind.DIRECT -> getModel().getDelayPingDirectProperty()
            PingKind.UI -> getModel().getDelayPingUiProperty()
        }
        // A delay text that is not a whole number is replaced with an empty string before the text
        // box binds to it, so the box never opens with unparsable text.
        if (delayProperty.value.value.toLongOrNull() == null) {
            delayProperty.value.set("")
        }

        it.newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
            label(kind.description).withSubItemMargin()
        }
        it.existingRowChild(BeSizingType.Fit) {
            // The live ping value is shown in a monospace font with a minimum width of 50, so the
            // columns after it stay in place as the text changes.
            label(view, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE).withMinSize(width = 50).withMargin(left = 20)
        }
        it.existingRowChild(BeSizingType.Fit) {
            label(PlatformSplitBundle.message(decryptString(-1586601537, 1586600119, 126742898303531L.toInt()))).withMargin(left = 25)
        }
        it.existingRowChild(BeSizingType.Fit) {
            textBox(delayProperty.value, lifetime)
                .withValidationRule(lifetime, ::intValueTextBoxValidationRule)
                .withMargin(left = 5)
        }
        it.existingRowChild(BeSizingType.Fit) {
            durationUnitComboBox(lifetime, delayProperty)
        }
    }

    /**
     * Same persist-on-toggle pattern as the ping panel, using connectionStatePanelExpanded.
     */
    private fun connectionStatePanel(g: VerticalGridBuilder, lifetime: Lifetime, project: Project) {
        g.row { verticalGrid(decryptString(-162329454, 162328517, 35566461849351L.toInt())) {
            transportPanel(this, lifetime, project)
            wirePanel(this, lifetime, project)
        }.inCollapsiblePanel(PlatformSplitBundle.message(decryptString(-162329451, 162308281, 35566461849351L.toInt())), getModel().componentState.connectionStatePanelExpanded).apply {
            isExpanded.advise(lifetime) { getModel().componentState.connectionStatePanelExpanded = it }
        } }
    }

    /**
     * Transport row: the live speed or state fills the remaining width, followed by a button that
     * calls the subclass's dropTransport.
     */
    private fun transportPanel(g: SpanGridBuilder, lifetime: Lifetime, project: Project) {
        g.newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
            label(PlatformSplitBundle.message(decryptString(-1038988328, -1038996784, 39714523596875L.toInt()))).withSubItemMargin()
        }
        g.existingRowChild(BeSizingType.Fill) {
            label(getModel().transportSpeedStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
        }
        g.existingRowChild(BeSizingType.Fit) {
            button(PlatformSplitBundle.message(decryptString(1823818733, 1823828217, 32939928010877L.toInt())), lifetime) {
                dropTransport(project)
            }.withMargin(left = 20)
        }
    }

    /**
     * Wire row with the same layout, whose button calls dropWire.
     */
    private fun wirePanel(g: SpanGridBuilder, lifetime: Lifetime, project: Project) {
        g.newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
            label(PlatformSplitBundle.message(decryptString(-1966388490, 1966377656, 13454166149479L.toInt()))).withSubItemMargin()
        }
        g.existingRowChild(BeSizingType.Fit) {
            label(getModel().wireConnectionStateProperty, lifetime).withCustomTextStyle(BeFontStyle.MONOSPACE)
        }
        g.existingRowChild(BeSizingType.Fit) {
            button(PlatformSplitBundle.message(decryptString(-1655773484, 1655767575, 86941367199050L.toInt())), lifetime) {
                dropWire(project)
            }.withMargin(left = 20)
        }
    }

    /**
     * Same persist-on-toggle pattern, using connectionConfigPanelExpanded.
     */
    private fun connectionConfigPanel(g: VerticalGridBuilder, lifetime: Lifetime) {
        g.row { verticalGrid(decryptString(1754112659, 1754113912, 43466823147788L.toInt())) {
            connectionControlPanel(this, lifetime)
        }.inCollapsiblePanel(PlatformSplitBundle.message(decryptString(1754112656, -1754114964, 43466823147788L.toInt())), getModel().componentState.connectionConfigPanelExpanded).apply {
            isExpanded.advise(lifetime) { getModel().componentState.connectionConfigPanelExpanded = it }
        } }
    }

    private fun connectionControlPanel(
        it: SpanGridBuilder,
        lifetime: Lifetime
    ) {
        // Resolves to the SpanGridBuilder overload of connectionConfigPanel, not to the
        // VerticalGridBuilder overload above.
        connectionConfigPanel(it, lifetime)
    }

    /**
     * Adds one row per model property in list order; an empty list adds no rows.
     */
    private fun connectionConfigPanel(g: SpanGridBuilder, lifetime: Lifetime) {
        getModel().connectionConfigProperties.forEach { property ->
            addConnectionConfigProperty(g, lifetime, property)
        }
    }

    private fun addConnectionConfigProperty(
        g: SpanGridBuilder,
        lifetime: Lifetime,
        property: ConnectionConfigProperty<*>
    ) {
        g.newRowChild(BeSizingType.Fit, BeSizingType.Fit) {
            label(property.name).withSubItemMargin()
        }
        // As in createPingRow, unparsable text is cleared before binding.
        if (property.value.value.toLongOrNull() == null) {
            property.value.set("")
        }
        g.existingRowChild(BeSizingType.Fit) {
            textBox(property.value, lifetime)
                .withValidationRule(lifetime, ::intValueTextBoxValidationRule)
                .withMargin(left = 10)
        }
        // Duration properties get a unit selector and integer properties get a fixed label showing
        // their suffix; any other subtype throws, so new property types need their own branch
        // here.
        val control = when (property) {
            is ConnectionConfigDurationProperty -> {
                durationUnitComboBox(lifetime, property)
            }
            is ConnectionConfigIntProperty -> {
                label(Property(property.suffix), lifetime)
            }
            else -> {
                error(decryptString(-378531042, 378533042, 128908769890490L.toInt()))
            }
        }
        g.existingRowChild(BeSizingType.Fit) {
            control.withMargin(left = 5)
        }
    }

    /**
     * Accepts only text that parses as an Int and is not negative: "12" passes, "-3" fails the
     * second check, and "3000000000" fails the first even though the Long check at setup lets it
     * through.
     */
    private fun intValueTextBoxValidationRule(valueString: String): ValidationCheckResult {
        val value = valueString.toIntOrNull()
            ?: return ValidationCheckResult(decryptString(700227229, -700239281, 52536740191544L.toInt()))
        if (value < 0) {
            return ValidationCheckResult(decryptString(700227226, 700235725, 52536740191544L.toInt()))
        }
        return ValidationCheckResult(null, null, ValidationStates.validationPassed)
    }

    private fun durationUnitComboBox(
        lifetime: Lifetime,
        property: ConnectionConfigDurationProperty
    ): BeControl {
        // Binds the selection to the property's unit, offers the model's durationUnitValues, shows
        // each unit through shorten(), and caps the width at 150.
        return combobox(property.unit, lifetime, ConnectionConfigInternalWidgetModel.durationUnitValues) { unit ->
            label(unit.shorten())
        }.withMargin(left = 5).withMaxSize(width = 150)
    }

    /**
     * Protected so subclasses can indent rows in addAdditionalPanels the same way.
     */
    protected fun BeControl.withSubItemMargin(): BeControl {
        return this.withMargin(left = SUB_ITEM_MARGIN_LEFT)
    }

    @NlsSafe
    private fun DurationUnit.shorten(): String {
        return when (this@shorten) {
            DurationUnit.MILLISECONDS -> decryptString(97065224, -97061807, 77348163099304L.toInt())
            else -> this@shorten.name
        }
    }
}
