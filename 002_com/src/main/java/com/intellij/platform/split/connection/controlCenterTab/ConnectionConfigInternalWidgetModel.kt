/*
 * Keeps the state of a control-center widget that tunes a split-mode connection: ping delays,
 * connection timeouts and live wire stats, exposed as reactive properties for the UI. Construction
 * first loads persisted values from componentState into the duration properties, then binds them
 * so later edits write back into that state, then starts the UI delay processor. A direct ping
 * delay edit goes through onDirectPingDelayChanged into a one-side delay, which is pushed to the
 * current session's transport and, on reconnect, to wires' disconnect targets, but only while the
 * widget service is enabled. Subclasses supply componentState, the ping sources and the wire
 * storage, and these are used during base construction. Callers start the message-bus subscription
 * and the stats updater separately, each with its own lifetime.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import com.intellij.platform.split.connection.widget.WireStatsPresentationUtil
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.intellij.platform.split.connection.wire.ConnectionWireState
import com.intellij.platform.split.connection.wire.storage.client.WireStorage
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.jetbrains.annotations.ApiStatus

/**
 * Every subscription and coroutine created during construction is bound to lifetime and stops when
 * it ends.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project,
) {
  companion object {
    /**
     * Companion fields initialize in declaration order, so this table of 27 entries is filled
     * before decodeString can read it; decodedStrings holds one lazily filled cache slot per
     * entry.
     */
    private val encodedStrings: Array<String?> = loadEncodedStrings()
    private val decodedStrings = arrayOfNulls<String>(27)

    private val logger = Logger.getInstance(Companion::class.java)
    /**
     * Leaves the five coarser units, MILLISECONDS through DAYS, in declaration order.
     */
    val durationUnitValues: List<DurationUnit> = DurationUnit.entries.filter { it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS }

    // Builds the table of encoded strings from the length-prefixed segments of both blobs
    private fun loadEncodedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(27)
      val count = readSegments("", 8, 57, strings, 0)
      readSegments("", 13, 112, strings, count)
      return strings
    }

    /**
     * Splits the blob into segments: the first has the caller's length, and each later length is
     * the char code stored right after the previous segment. For example, with firstLength 8,
     * chars 0 to 7 form one entry, char 8 gives the next length L, and that entry spans chars 9 to
     * 8+L. Each char is XORed with key xor a mask picked by its position mod 7. Returns the next
     * free index in target.
     */
    private fun readSegments(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (j in chars.indices) {
          val mask = when (j % 7) {
            0 -> 127; 1 -> 14; 2 -> 91; 3 -> 94; 4 -> 82; 5 -> 111
            else -> 93
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        // Stops once the read position reaches the end of the blob, so the last segment ends
        // exactly at the blob's end.
        if (position >= blob.length) return count
        length = blob[position].code
        position++
      }
    }

    // Decodes an entry of the encoded string table once and caches the result
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // The slot is index xor seed xor 0x45a7, cut to 16 bits, and it must land inside the
      // 27-entry tables.
      val slot = (index xor seed xor 0x45a7) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The first char's low byte, through substitution, gives a shift that both running keys
      // subtract.
      val shift = substitution(chars[0].code and 0xff)
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      // Wraps a negative key back into 0..255; for example, a low byte of 10 with a shift of 20
      // gives -10, then 246.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // Even and odd positions each use their own running key. After each char, that key is
      // rotated right by 3 within 8 bits and XORed with the char just decoded, so each char
      // depends on all earlier chars at the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }

    /**
     * Gives decodeString its shift for a byte value; every index not listed, 255 included, takes
     * the last branch.
     */
    private fun substitution(index: Int): Int = when (index) {
      0 -> 86; 1 -> 155; 2 -> 163; 3 -> 100; 4 -> 198; 5 -> 13; 6 -> 111; 7 -> 61
      8 -> 165; 9 -> 2; 10 -> 79; 11 -> 107; 12 -> 110; 13 -> 58; 14 -> 172; 15 -> 246
      16 -> 202; 17 -> 216; 18 -> 9; 19 -> 31; 20 -> 81; 21 -> 213; 22 -> 175; 23 -> 108
      24 -> 212; 25 -> 140; 26 -> 128; 27 -> 207; 28 -> 14; 29 -> 50; 30 -> 162; 31 -> 64
      32 -> 109; 33 -> 130; 34 -> 141; 35 -> 4; 36 -> 65; 37 -> 205; 38 -> 60; 39 -> 101
      40 -> 173; 41 -> 21; 42 -> 240; 43 -> 76; 44 -> 187; 45 -> 112; 46 -> 201; 47 -> 27
      48 -> 82; 49 -> 92; 50 -> 36; 51 -> 236; 52 -> 104; 53 -> 66; 54 -> 87; 55 -> 106
      56 -> 26; 57 -> 177; 58 -> 39; 59 -> 16; 60 -> 225; 61 -> 159; 62 -> 0; 63 -> 219
      64 -> 176; 65 -> 170; 66 -> 20; 67 -> 211; 68 -> 45; 69 -> 169; 70 -> 85; 71 -> 144
      72 -> 96; 73 -> 52; 74 -> 24; 75 -> 189; 76 -> 71; 77 -> 94; 78 -> 41; 79 -> 114
      80 -> 10; 81 -> 17; 82 -> 29; 83 -> 43; 84 -> 230; 85 -> 102; 86 -> 158; 87 -> 117
      88 -> 218; 89 -> 174; 90 -> 90; 91 -> 38; 92 -> 154; 93 -> 231; 94 -> 164; 95 -> 19
      96 -> 188; 97 -> 48; 98 -> 182; 99 -> 234; 100 -> 143; 101 -> 221; 102 -> 226; 103 -> 217
      104 -> 121; 105 -> 73; 106 -> 147; 107 -> 70; 108 -> 180; 109 -> 222; 110 -> 235; 111 -> 161
      112 -> 136; 113 -> 138; 114 -> 215; 115 -> 151; 116 -> 209; 117 -> 193; 118 -> 203; 119 -> 239
      120 -> 242; 121 -> 88; 122 -> 40; 123 -> 35; 124 -> 28; 125 -> 129; 126 -> 199; 127 -> 183
      128 -> 145; 129 -> 69; 130 -> 197; 131 -> 80; 132 -> 49; 133 -> 255; 134 -> 68; 135 -> 72
      136 -> 135; 137 -> 63; 138 -> 32; 139 -> 78; 140 -> 195; 141 -> 8; 142 -> 5; 143 -> 254
      144 -> 227; 145 -> 34; 146 -> 134; 147 -> 119; 148 -> 232; 149 -> 77; 150 -> 190; 151 -> 186
      152 -> 192; 153 -> 25; 154 -> 99; 155 -> 37; 156 -> 95; 157 -> 166; 158 -> 224; 159 -> 84
      160 -> 55; 161 -> 12; 162 -> 196; 163 -> 18; 164 -> 3; 165 -> 116; 166 -> 122; 167 -> 15
      168 -> 179; 169 -> 30; 170 -> 139; 171 -> 62; 172 -> 1; 173 -> 89; 174 -> 59; 175 -> 248
      176 -> 93; 177 -> 247; 178 -> 148; 179 -> 168; 180 -> 42; 181 -> 103; 182 -> 132; 183 -> 191
      184 -> 98; 185 -> 126; 186 -> 54; 187 -> 105; 188 -> 131; 189 -> 133; 190 -> 156; 191 -> 153
      192 -> 233; 193 -> 57; 194 -> 178; 195 -> 124; 196 -> 243; 197 -> 206; 198 -> 53; 199 -> 33
      200 -> 223; 201 -> 6; 202 -> 74; 203 -> 142; 204 -> 150; 205 -> 123; 206 -> 210; 207 -> 251
      208 -> 245; 209 -> 250; 210 -> 127; 211 -> 220; 212 -> 249; 213 -> 46; 214 -> 23; 215 -> 181
      216 -> 184; 217 -> 160; 218 -> 237; 219 -> 152; 220 -> 120; 221 -> 75; 222 -> 44; 223 -> 113
      224 -> 167; 225 -> 200; 226 -> 185; 227 -> 56; 228 -> 171; 229 -> 7; 230 -> 22; 231 -> 97
      232 -> 157; 233 -> 208; 234 -> 238; 235 -> 137; 236 -> 149; 237 -> 214; 238 -> 253; 239 -> 47
      240 -> 252; 241 -> 241; 242 -> 11; 243 -> 194; 244 -> 51; 245 -> 91; 246 -> 146; 247 -> 125
      248 -> 83; 249 -> 115; 250 -> 244; 251 -> 204; 252 -> 118; 253 -> 67; 254 -> 229
      else -> 228
    }
  }

  /**
   * Read in init through applyValuesFromState and subscribeStateOnPropertiesChange, so an override
   * must be usable before the subclass's own fields are initialized.
   */
  abstract val componentState: ConnectionConfigurationWidgetState

  /**
   * Seeded from the service once; init writes every later change back to the service, and
   * subscribeOnProxyState sets it from the message bus.
   */
  val enabledProperty: IProperty<Boolean> = Property(service<ConnectionConfigurationWidgetService>().isEnabled)

  /**
   * Both ping sources are read during base construction with the constructor's project, so
   * overrides cannot depend on subclass state.
   */
  abstract fun getUiPings(project: Project): IPropertyView<Int>
  abstract fun getDirectPings(project: Project): IPropertyView<Int>

  /**
   * Each millisecond count becomes display text through delayPresentation and is kept on the UI
   * side for the model's lifetime.
   */
  val pingsDirectProperty: IPropertyView<String> =
    getDirectPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }
  val pingUiProperty: IPropertyView<String> =
    getUiPings(project).mapIntoUiProperty(lifetime) { delayPresentation(it) }

  /**
   * Holds the direct delay after toTransportDelay conversion. It is declared before
   * wireConnectionStateProperty because the connection handlers there read it and may run as soon
   * as they are registered.
   */
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)

  /**
   * Edits whose entry converts to a Duration go to onDirectPingDelayChanged; an entry that cannot
   * convert yields null and is ignored.
   */
  private val delayPingDirectProperty = ConnectionPropertyFactory.createDurationProperty(
    lifetime,
    decodeString(-765973080 - -(-17314).toChar().code, -765973080 - -(-18764).toChar().code, 32366107602852L.toInt()),
    unit = DurationUnit.MILLISECONDS,
  ) { entry ->
    entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) }
  }
  /**
   * Same as the direct property, but converted delays go to the UI thread delay processor instead
   * of the transport.
   */
  private val delayPingUiProperty = ConnectionPropertyFactory.createDurationProperty(
    lifetime,
    decodeString(-765973080 - -(-17315).toChar().code, 765973080 - (-12507).toChar().code, 32366107602852L.toInt()),
    unit = DurationUnit.MILLISECONDS,
  ) { entry ->
    entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) }
  }
  /**
   * These two are reset by resetConfiguration but are not part of connectionConfigProperties.
   */
  private val _pingDelayProperties: Array<ConnectionConfigProperty<*>> = arrayOf(delayPingDirectProperty, delayPingUiProperty)
  /**
   * Stays empty until startWireStatsUpdater writes the first stats text.
   */
  val transportSpeedStateProperty: IProperty<String> = Property("")

  /**
   * Computed once at construction. If the current session's client id has a wire, every wire in
   * storage at that moment gets a handler that, on each connect and while the service is enabled,
   * applies the current one-side delay to its disconnect target's source. The origin wire's state
   * is then shown as text. Otherwise an error is logged and a fixed DISCONNECTED value is
   * returned, which never changes.
   */
  val wireConnectionStateProperty: IPropertyView<String> = run {
    val wireStorage = getWireStorage()
    val originWire = wireStorage.find(ClientSessionsUtil.getCurrentSession(application).clientId)
    if (originWire != null) {
      for (wire in wireStorage.values) {
        wire.transport.source.connected.advise(lifetime) { connected ->
          if (!connected) return@advise
          if (!service<ConnectionConfigurationWidgetService>().isEnabled) return@advise
          val disconnectTarget = wire.transport.source.disconnectTarget ?: return@advise
          val source = disconnectTarget.source ?: return@advise
          source.setDelay(delayPingDirectOneSideProperty.value)
        }
      }
      originWire.transport.source.state.mapIntoUiProperty(lifetime) { it.toString() }
    }
    else {
      logger.error(decodeString(-765973080 - -(-17316).toChar().code, 765973080 - (-24306).toChar().code, 32366107602852L.toInt()))
      Property(ConnectionWireState.DISCONNECTED.toString())
    }
  }

  /**
   * Each timeout property starts from the global ConnectionTimeouts value and writes every
   * convertible edit straight back to it.
   */
  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      initialValue = ConnectionTimeouts.connectionIdleTimeout
    ) { entry -> entry.toKotlinDurationOrNull()?.let { ConnectionTimeouts.connectionIdleTimeout = it } }
  }
  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      initialValue = ConnectionTimeouts.pingsInterval
    ) { entry -> entry.toKotlinDurationOrNull()?.let { ConnectionTimeouts.pingsInterval = it } }
  }
  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      initialValue = ConnectionTimeouts.transportLifetimeTerminationDelay,
    ) { entry -> entry.toKotlinDurationOrNull()?.let { ConnectionTimeouts.transportLifetimeTerminationDelay = it } }
  }
  
  /**
   * Building this array reads the three lazy properties, so they are created during construction
   * anyway.
   */
  private val _connectionConfigProperties: Array<ConnectionConfigProperty<*>> = arrayOf(
    connectionIdleTimeoutProperty,
    pingsIntervalProperty,
    transportLifetimeTerminationDelayProperty,
  )
  /**
   * Open so subclasses can add properties; anything returned here is also covered by
   * resetConfiguration.
   */
  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>> get() = _connectionConfigProperties
  /**
   * A getter, so the concatenation is rebuilt on each access and reflects an overridden
   * connectionConfigProperties.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>> get() = _pingDelayProperties + connectionConfigProperties

  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor

  init {
    // Runs on the lifetime's coroutine scope, so the processor stops when the model's lifetime
    // ends.
    uiThreadDelayProcessor = ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

    // Stored values are applied before the change subscriptions exist, so loading value and then
    // unit does not write intermediate pairs back into componentState.
    applyValuesFromState()
    subscribeStateOnPropertiesChange()

    uiThreadDelayProcessor.launchUiDelaysProcessor()

    // Persists the flag in the service, which every delay path checks before touching a transport.
    enabledProperty.adviseNotNull(lifetime) { value ->
      service<ConnectionConfigurationWidgetService>().isEnabled = value
    }

    // Pushes each new one-side delay to the current session's transport. With no transport it only
    // logs, and while disabled the delay is kept here but not applied.
    delayPingDirectOneSideProperty.advise(lifetime) { delayDuration ->
      val transport = getWireStorage().findTransport(ClientSessionsUtil.getCurrentSession(application).clientId)
      if (transport == null) {
        logger.info(decodeString(1321447740 - (-21998).toChar().code, 1321447740 - 30763, 43333246468757L.toInt()))
        return@advise
      }
      if (service<ConnectionConfigurationWidgetService>().isEnabled) {
        transport.source.setDelay(delayDuration)
      }
    }
  }

  abstract fun getWireStorage(): WireStorage

  /**
   * Each state message on the topic sets enabledProperty, which in turn updates the service
   * through the handler in init.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    application.messageBus.subscribe(lifetime,
                                     ConnectionConfigurationWidgetInternalListener.TOPIC,
                                     object : ConnectionConfigurationWidgetInternalListener {
                                       private val messagePrefix = ""
                                       override fun onStateChanged(state: Boolean) {
                                         if (logger.isTraceEnabled) logger.trace(messagePrefix + state + "")
                                         this@ConnectionConfigInternalWidgetModel.enabledProperty.set(state)
                                       }
                                     })
  }

  /**
   * Every 500 ms, launches a UI child task that formats the stats of all registered wires into
   * transportSpeedStateProperty. The loop ends once the coroutine is no longer active, which
   * happens when the given lifetime terminates.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi {
          transportSpeedStateProperty.set(
            WireStatsPresentationUtil.getWireStatsPresentableText(WireStatsRegistryService.getInstance().getRegisteredWires())
          )
        }
        delay(500)
      }
    }
  }

  /**
   * Resets only properties that differ from their defaults, across the ping delays and
   * connectionConfigProperties.
   */
  open fun resetConfiguration() {
    _allConfigProperties.forEach {
      if (!it.isDefault()) {
        it.reset()
      }
    }
  }

  fun getDelayPingDirectProperty(): ConnectionConfigDurationProperty = delayPingDirectProperty

  fun getDelayPingUiProperty(): ConnectionConfigDurationProperty = delayPingUiProperty

  /**
   * Binds each duration property to its matching field in componentState, so an edit persists its
   * value and unit.
   */
  private fun subscribeStateOnPropertiesChange() {
    delayPingDirectProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingDirect)
    delayPingUiProperty.updateStatePropertyOnChange(lifetime, componentState.delayPingUi)

    connectionIdleTimeoutProperty.updateStatePropertyOnChange(lifetime, componentState.connectionIdleTimeout)
    pingsIntervalProperty.updateStatePropertyOnChange(lifetime, componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.updateStatePropertyOnChange(lifetime, componentState.transportLifetimeTerminationDelay)
  }

  private fun applyValuesFromState() {
    delayPingDirectProperty.applyStateProperty(componentState.delayPingDirect)
    delayPingUiProperty.applyStateProperty(componentState.delayPingUi)

    connectionIdleTimeoutProperty.applyStateProperty(componentState.connectionIdleTimeout)
    pingsIntervalProperty.applyStateProperty(componentState.pingsInterval)
    transportLifetimeTerminationDelayProperty.applyStateProperty(componentState.transportLifetimeTerminationDelay)
  }

  /**
   * Only the direct delay reaches the transport; it is stored converted so the handler in init can
   * apply it.
   */
  private fun onDirectPingDelayChanged(delay: Duration) {
    delayPingDirectOneSideProperty.set(delay.toTransportDelay())
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * Values from 1000 upward show as seconds: 1500 passes 1.5 to the format, padded to 5 chars.
   * Below that, 42 becomes "  42", padded to 4 chars. Either way a suffix is appended, and 999 is
   * the last value shown in the millisecond branch.
   */
  private fun delayPresentation(valueMs: Int): String {
    return if (valueMs >= 1000) {
      decodeString(1370992200 - (-5768).toChar().code, 1370992200 - (-15716).toChar().code, 61092985733500L.toInt())
        .format(valueMs / 1000.0).padStart(5) +
      decodeString(1370992200 - (-5774).toChar().code, 1370992200 - (-17259).toChar().code, 61092985733500L.toInt())
    }
    else {
      valueMs.toString().padStart(4) +
      decodeString(1370992200 - (-5769).toChar().code, -1370861130 + -(-11001).toChar().code, 61092985733500L.toInt())
    }
  }

  /**
   * Copies a stored pair into the editable property; for example, a value of 300 with MILLISECONDS
   * sets the text "300" and then the unit.
   */
  protected fun ConnectionConfigDurationProperty.applyStateProperty(property: ConnectionConfigDurationStateProperty) {
    value.set(property.value.toString())
    unit.set(property.unit)
  }

  protected fun ConnectionConfigDurationProperty.updateStatePropertyOnChange(
    lifetime: Lifetime,
    stateProperty: ConnectionConfigDurationStateProperty,
  ) {
    // Text that does not parse as a Long is stored as 0; for example, "250" stores 250, while
    // "1.5" or "abc" store 0.
    subscribeOnChange(lifetime) { entry ->
      stateProperty.value = entry.value.toLongOrNull() ?: 0
      stateProperty.unit = entry.unit
    }
  }
}
