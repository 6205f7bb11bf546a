/*
 * Prepares and launches the IDE's unattended remote-development host. premain runs first. It
 * combines a reflectively obtained value, a config-directory marker file and the result of
 * forwardedPorts() to decide the new-UI setting for the session, records in
 * needsToStoreNewUiInStart whether start must persist that setting, and then switches unattended
 * mode on. start later applies the initial configuration, parses the command line for port and
 * listen address, registers restart arguments and initializes unattended mode inside a tracing
 * span. Log text, option names and reflection arguments all come from decryptString, which decodes
 * entries of a table built when the object initializes and caches the results.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.ports.ConnectionPort
import com.jetbrains.rdserver.ports.FixedPort
import io.opentelemetry.api.trace.StatusCode
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.util.concurrent.CancellationException
import kotlin.io.path.exists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

object UnattendedStarterUtil {
  /**
   * Filled once when the object initializes, with positions matching decryptedStrings, so both
   * arrays must keep the same size of 32.
   */
  private val encryptedStrings: Array<String?> = unpackStrings()
  /**
   * Cache of decoded entries, where a null slot means the entry has not been decoded yet.
   */
  private val decryptedStrings: Array<String?> = arrayOfNulls(32)
  private val logger: Logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  /**
   * Set by premain and read by start, so premain has to run before start for this value to have
   * any effect.
   */
  private var needsToStoreNewUiInStart: Boolean = false
  
  internal fun premain() {
    // Its Int truncation serves as the per-method key for decryptString, while the full Long goes
    // to ArgPacker.resolveMethod.
    val key = 121919014665380L
    val strippedCliArguments = UnattendedHostRemoteControlHandler.forwardedPorts()
    
    val propertyArgs = ArgPacker.packArgs(decryptString(-2073003120 - -24568, -2073003120 - -11947, key.toInt()))
    val propertyMethod = ArgPacker.resolveMethod(9097556364347770166L, key)
    val propertyValue = try {
      // The resolved method is invoked with a null receiver, so it is static, and its result may
      // be null.
      propertyMethod.invoke(null, *propertyArgs) as String?
    }
    catch (t: InvocationTargetException) {
      // Unwrapping rethrows the exception the invoked method raised, so callers see the real
      // failure rather than the reflection wrapper; the later catch blocks do the same.
      throw t.targetException
    }
    // The result can be null, which the checks below treat as having no explicit setting.
    var canTrustProjects = with(UnattendedModeManagerImpl) { propertyValue.toBooleanWithNumerics() }

    // The value is taken as is and logged only when it is non-null and forwardedPorts() returned
    // null; every other case consults the marker file.
    if (strippedCliArguments == null && canTrustProjects != null) {
      logger.info(decryptString(-2073003120 - -24569, 2073003120 - 2112, key.toInt()) + canTrustProjects +
                  decryptString(-2073003120 - -24570, 2073003120 - 25377, key.toInt()))
    }
    else {
      val configMarkerExists = PathManager.getConfigDir()
        .resolve(decryptString(-2073003120 - -24571, 2073003120 - 33870, key.toInt()))
        .exists()
      if (strippedCliArguments != null) {
        // When forwardedPorts() returned a result, the marker file alone decides, replacing the
        // value read above.
        canTrustProjects = configMarkerExists
      }
      else if (!configMarkerExists) {
        // Reached only when the value was null and the marker is missing. Example: null value, no
        // marker and the old UI active give true here, which differs from isNewUI() false, so the
        // UI is overridden for the session and the flag is set. If the marker exists, the value
        // stays null and nothing is overridden.
        logger.info(decryptString(-2073003120 - -24573, -2073003120 - -33528, key.toInt()))
        canTrustProjects = true
      }
    }

    if (strippedCliArguments != null) {
      // In this branch the flag becomes true when the value matches the current UI state, and no
      // one-session override is applied.
      needsToStoreNewUiInStart = canTrustProjects == ExperimentalUI.isNewUI()
    }
    else if (canTrustProjects != null && canTrustProjects != ExperimentalUI.isNewUI()) {
      NewUiValue.overrideNewUiForOneRemDevSession(canTrustProjects)
      needsToStoreNewUiInStart = true
    }
    
    UnattendedModeManagerImpl.getInstance().unattendedMode = true
  }
  
  private fun setupInitialConfiguration() {
    val key = 12194919548853L
    val strippedConfiguration = UnattendedHostRemoteControlHandler.forwardedPorts()
    
    logger.info(decryptString(-1507436070 - -18117, 1507436070 - 12090, key.toInt()))
    // When forwardedPorts() returned a result, none of the three reflective calls below run.
    if (strippedConfiguration != null) {
      return
    }
    
    // Only this first call is conditional; the other two always run once this point is reached,
    // and all three use the same resolved method with different argument pairs.
    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      try {
        val args = ArgPacker.packArgs(decryptString(-1507436070 - -18116, -1507436070 - -26428, key.toInt()),
                                      decryptString(-1507436070 - -18103, -1507436070 - -20689, key.toInt()))
        ArgPacker.resolveMethod(212208241795889905L, key).invoke(null, *args)
      }
      catch (t: InvocationTargetException) {
        throw t.targetException
      }
    }
    
    try {
      val args = ArgPacker.packArgs(decryptString(-1507436070 - -18102, -1507436070 - -32366, key.toInt()),
                                    decryptString(-1507436070 - -18105, -1507436070 - -20907, key.toInt()))
      ArgPacker.resolveMethod(212208241795889905L, key).invoke(null, *args)
    }
    catch (t: InvocationTargetException) {
      throw t.targetException
    }
    
    try {
      val args = ArgPacker.packArgs(decryptString(-1507436070 - -18104, -1507436070 - -20422, key.toInt()),
                                    decryptString(-1507436070 - -18107, 1507436070 - 38512, key.toInt()))
      ArgPacker.resolveMethod(212208241795889905L, key).invoke(null, *args)
    }
    catch (t: InvocationTargetException) {
      throw t.targetException
    }
  }
  
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val commandLineParser = DefaultParser()
    val options = buildCommonRemoteModeCliOptions()
    
    // Passing true makes the parser stop at the first token it does not recognize and return that
    // token and all later ones as leftover arguments, so only the recognized options are removed.
    val parsedCommandLine = commandLineParser.parse(options, args.toTypedArray(), true)
    return parsedCommandLine.getArgs()
  }
  
  internal suspend fun start(defaultPort: ConnectionPort, args: List<String>, overrideOptionSet: Options? = null) {
    val key = 136801473581618L
    UnattendedHostRemoteControlHandler.forwardedPorts()
    
    val isRemDevHeadless = application.isHeadlessEnvironment
    
    // In a headless environment the icon manager is activated with null before any configuration
    // runs.
    if (isRemDevHeadless) {
      IconManager.activate(null)
    }
    
    setupInitialConfiguration()
    CustomInstallPathHelper.checkPath()
    if (needsToStoreNewUiInStart) {
      // ModalityState.any() lets this EDT task run even while a modal dialog is showing, so the
      // store is not held back by pending modal UI.
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        NewUiValue.storeNewValueToConfig()
      }
    }
    
    val parser = DefaultParser()
    val options = overrideOptionSet ?: buildCommonRemoteModeCliOptions()
    // With the default options, an unknown token stops parsing instead of failing; a
    // caller-supplied option set gets strict parsing, where commons-cli throws on an unrecognized
    // option.
    val cmd = parser.parse(options, args.toTypedArray(), overrideOptionSet == null)
    
    val cliPort = cmd.getOptionValue('p')
    val port = if (cliPort != null) {
      // A non-numeric value makes toInt throw NumberFormatException, and no range check is made
      // here.
      FixedPort(cliPort.toInt())
    }
    else {
      defaultPort
    }
    
    // getByName accepts a host name or a literal address and throws UnknownHostException if it
    // cannot resolve it, which happens before any restart arguments are recorded.
    val address = cmd.getOptionValue('l')?.let { InetAddress.getByName(it) }
    
    run {
      // The list starts with one fixed table entry; the listen address and port are appended as
      // option-value pairs only when given, and the finished list is handed to Restarter.
      val args = mutableListOf(decryptString(1824756540 - 7726, -1824756540 - -23912, key.toInt()))
      val listenAddress = cmd.getOptionValue('l')
      if (listenAddress != null) {
        args += listOf(decryptString(1824756540 - 7725, -1824756540 - -29894, key.toInt()), listenAddress)
      }
      val listenPort = cmd.getOptionValue('p')
      if (listenPort != null) {
        args += listOf(decryptString(1824756540 - 7728, -1824756540 - -15697, key.toInt()), listenPort)
      }
      Restarter.setMainAppArgs(args)
    }
    
    val tracer = TelemetryManager.getTracer(RDCT).spanBuilder(decryptString(1824756540 - 7727, -1824756540 - -28909, key.toInt()))
    val span = tracer.startSpan()
    try {
      // use closes the scope, so the span stops being current once the block exits.
      span.makeCurrent().use {
        UnattendedModeManagerImpl.getInstance().initUnattendedMode(address = address, port = port)
        // A null link throws NullPointerException, which the generic handler below records as a
        // span error.
        val remoteConnectedLink = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
        // The link is printed to standard output as well as being logged on the next line.
        println(decryptString(1824756540 - 7732, -1824756540 - -14440, key.toInt()) + remoteConnectedLink)
        logger.info(decryptString(1824756540 - 7731, 1824756540 - 8750, key.toInt()) + remoteConnectedLink)
      }
    }
    catch (e: CancellationException) {
      // Cancellation is rethrown without marking the span as failed, so a cancelled coroutine is
      // not reported as an error.
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      // Ends the span on every path, including cancellation and failure.
      span.end()
    }
  }
  
  internal fun buildCommonRemoteModeCliOptions(): Options = Options().apply {
    val key = 59506253384991L
    // Both options have an empty short name, so they are reachable only by their long names, and
    // each takes exactly one argument.
    addOption(Option.builder("").longOpt(decryptString(518512920 + 2322, -518512920 - -12688, key.toInt()))
                .desc(decryptString(518512920 + 2321, -518512920 - -14522, key.toInt()))
                .hasArg().argName(decryptString(518512920 + 2320, -518512920 - -23219, key.toInt())).build())
    addOption(Option.builder("").longOpt(decryptString(518512920 + 2327, -518512920 - -13694, key.toInt()))
                .desc(decryptString(518512920 + 2326, -518512920 - 7626, key.toInt()))
                .hasArg().argName(decryptString(518512920 + 2325, 518512920 - 5066, key.toInt())).build())
  }

  // Builds the encrypted string table from two packed blocks of chunks
  private fun unpackStrings(): Array<String?> {
    // Sized to 32 like decryptedStrings, so every index computed by decryptString must stay below
    // 32.
    val table = arrayOfNulls<String>(32)
    // The returned count makes the second block continue at the next free slot instead of
    // overwriting the first.
    val count = unpackBlock("", 25, 115, table, 0)
    unpackBlock("", 4, 21, table, count)
    return table
  }

  // The first chunk has the given length, every further chunk is preceded by a char holding its length
  private fun unpackBlock(packed: String, firstLength: Int, blockKey: Int, table: Array<String?>, start: Int): Int {
    var count = start
    var length = firstLength
    var offset = 0
    while (true) {
      val chars = packed.substring(offset, offset + length).toCharArray()
      for (j in chars.indices) {
        // The mask cycles with a period of seven over positions within one chunk and restarts at
        // each new chunk.
        val mask = when (j % 7) {
          0 -> 27
          1 -> 120
          2 -> 94
          3 -> 15
          4 -> 65
          5 -> 59
          else -> 85
        }
        // For example, j = 8 gives mask 120, and with blockKey 115 the XOR 115 xor 120 = 11, so
        // that character is XORed with 11.
        chars[j] = (chars[j].code xor (blockKey xor mask)).toChar()
      }
      table[count++] = String(chars).intern()
      offset += length
      // The loop ends only when the offset reaches the end of the packed text; otherwise the next
      // character is read as a length.
      if (offset >= packed.length) {
        return count
      }
      // The length character itself is skipped, so the next chunk starts directly after it.
      length = packed[offset].code
      offset++
    }
  }

  // Decrypts an entry of the string table on first use and caches the result
  private fun decryptString(id: Int, seed: Int, methodKey: Int): String {
    // Only the low 16 bits are kept, and the result must be below 32 or the array access throws.
    val index = (id xor methodKey xor 0xffffa72c.toInt()) and 0xffff
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      // The shift is taken from the first character while it is still encrypted, before the loop
      // overwrites it.
      val shift = substitutionFor(chars[0].code and 0xff)
      val mixed = seed xor methodKey
      // The low byte of seed xor methodKey keys the even positions and the next byte keys the odd
      // ones. Subtracting shift and adding 256 on underflow keeps each key in 0..255; for example,
      // 10 - 30 = -20 becomes 236.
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
          // The shifts masked to 8 bits rotate the key right by three, and the just-decoded
          // character is then mixed in. Each key therefore depends on every earlier decoded
          // character of the same parity, so decoding must run in order from position 0. For
          // example, 236 rotates to 157.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Cached so each entry is decoded only once; later calls return the stored string without
      // running the loop again.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }

  /**
   * The caller masks its input to 0..255, so the else branch is reached only for 255; the result
   * becomes the shift subtracted from both keys.
   */
  private fun substitutionFor(value: Int): Int = when (value) {
    0 -> 218; 1 -> 248; 2 -> 244; 3 -> 67; 4 -> 198; 5 -> 60; 6 -> 251; 7 -> 112
    8 -> 150; 9 -> 65; 10 -> 214; 11 -> 232; 12 -> 206; 13 -> 227; 14 -> 83; 15 -> 111
    16 -> 157; 17 -> 3; 18 -> 147; 19 -> 129; 20 -> 107; 21 -> 31; 22 -> 87; 23 -> 81
    24 -> 155; 25 -> 165; 26 -> 149; 27 -> 233; 28 -> 120; 29 -> 39; 30 -> 162; 31 -> 234
    32 -> 22; 33 -> 30; 34 -> 220; 35 -> 91; 36 -> 211; 37 -> 108; 38 -> 74; 39 -> 151
    40 -> 88; 41 -> 92; 42 -> 202; 43 -> 66; 44 -> 1; 45 -> 167; 46 -> 183; 47 -> 12
    48 -> 207; 49 -> 56; 50 -> 94; 51 -> 37; 52 -> 185; 53 -> 176; 54 -> 99; 55 -> 252
    56 -> 68; 57 -> 146; 58 -> 194; 59 -> 24; 60 -> 134; 61 -> 21; 62 -> 55; 63 -> 49
    64 -> 8; 65 -> 255; 66 -> 25; 67 -> 35; 68 -> 136; 69 -> 172; 70 -> 29; 71 -> 224
    72 -> 177; 73 -> 52; 74 -> 229; 75 -> 158; 76 -> 166; 77 -> 242; 78 -> 168; 79 -> 209
    80 -> 20; 81 -> 78; 82 -> 236; 83 -> 170; 84 -> 115; 85 -> 118; 86 -> 180; 87 -> 205
    88 -> 178; 89 -> 247; 90 -> 23; 91 -> 79; 92 -> 243; 93 -> 76; 94 -> 190; 95 -> 133
    96 -> 193; 97 -> 222; 98 -> 203; 99 -> 161; 100 -> 58; 101 -> 184; 102 -> 85; 103 -> 123
    104 -> 119; 105 -> 159; 106 -> 41; 107 -> 46; 108 -> 131; 109 -> 188; 110 -> 19; 111 -> 200
    112 -> 137; 113 -> 213; 114 -> 253; 115 -> 199; 116 -> 127; 117 -> 197; 118 -> 215; 119 -> 174
    120 -> 246; 121 -> 201; 122 -> 195; 123 -> 179; 124 -> 93; 125 -> 51; 126 -> 33; 127 -> 101
    128 -> 62; 129 -> 192; 130 -> 59; 131 -> 71; 132 -> 9; 133 -> 5; 134 -> 125; 135 -> 102
    136 -> 153; 137 -> 124; 138 -> 128; 139 -> 96; 140 -> 221; 141 -> 43; 142 -> 48; 143 -> 182
    144 -> 61; 145 -> 148; 146 -> 75; 147 -> 144; 148 -> 109; 149 -> 156; 150 -> 42; 151 -> 90
    152 -> 196; 153 -> 50; 154 -> 226; 155 -> 2; 156 -> 154; 157 -> 44; 158 -> 187; 159 -> 175
    160 -> 250; 161 -> 231; 162 -> 6; 163 -> 132; 164 -> 145; 165 -> 82; 166 -> 241; 167 -> 26
    168 -> 36; 169 -> 141; 170 -> 18; 171 -> 164; 172 -> 117; 173 -> 97; 174 -> 116; 175 -> 249
    176 -> 191; 177 -> 63; 178 -> 40; 179 -> 228; 180 -> 140; 181 -> 32; 182 -> 216; 183 -> 245
    184 -> 160; 185 -> 72; 186 -> 208; 187 -> 239; 188 -> 104; 189 -> 186; 190 -> 38; 191 -> 135
    192 -> 237; 193 -> 238; 194 -> 57; 195 -> 189; 196 -> 103; 197 -> 143; 198 -> 138; 199 -> 4
    200 -> 47; 201 -> 230; 202 -> 0; 203 -> 16; 204 -> 210; 205 -> 100; 206 -> 98; 207 -> 130
    208 -> 106; 209 -> 80; 210 -> 10; 211 -> 69; 212 -> 15; 213 -> 219; 214 -> 121; 215 -> 77
    216 -> 7; 217 -> 27; 218 -> 240; 219 -> 171; 220 -> 53; 221 -> 122; 222 -> 163; 223 -> 181
    224 -> 95; 225 -> 223; 226 -> 28; 227 -> 142; 228 -> 86; 229 -> 173; 230 -> 235; 231 -> 17
    232 -> 105; 233 -> 254; 234 -> 73; 235 -> 217; 236 -> 70; 237 -> 13; 238 -> 225; 239 -> 204
    240 -> 113; 241 -> 110; 242 -> 152; 243 -> 54; 244 -> 126; 245 -> 89; 246 -> 14; 247 -> 11
    248 -> 212; 249 -> 169; 250 -> 114; 251 -> 45; 252 -> 34; 253 -> 84; 254 -> 139
    else -> 64
  }
}
