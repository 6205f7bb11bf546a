/*
 * Starts the IDE as an unattended remote-development host that is not headless: it parses the
 * command line with Apache Commons CLI, brings up unattended mode on a chosen address and port,
 * prints connection links, and then either opens a project or postpones the welcome frame. Control
 * runs from premain to start, then to openProjectIfNeeded, which calls processExternalCommandLine;
 * that call's exit code decides whether onConnectionInitialized runs or the application exits.
 * Every literal text is kept in a companion table of encoded strings that is filled once at class
 * init and decoded on demand into a cache. Subclasses adjust behaviour through defaultPort,
 * legacyCommandName and onConnectionInitialized.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.featureStatistics.fusCollectors.LifecycleUsageTriggerCollector
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.CliResult
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.ControlFlowException
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.rd.util.lifetime
import com.intellij.openapi.ui.messages.MessagesService
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.diagnostic.telemetry.impl.span
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.RemoteDevProtocolUtil
import com.intellij.remoteDev.util.SshLinkConnectionDetails
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.links.ProtocolHolder
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import com.jetbrains.rdserver.unattendedHost.status.UnattendedHostRecentTrackingHelper
import com.jetbrains.rdserver.ports.ConnectionPort
import com.jetbrains.rdserver.ports.DefaultPorts
import com.jetbrains.rdserver.ports.FixedPort

import io.opentelemetry.api.trace.StatusCode

import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Paths
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.apache.commons.cli.CommandLine
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Options
import org.apache.commons.cli.ParseException

/**
 * Open starter built on IdeStarter; its open members are the only points subclasses can change,
 * and isHeadless is final.
 */
open class UnattendedHostStarter : IdeStarter() {

    /**
     * Port used both by UnattendedStarterUtil.start and by processExternalCommandLine whenever no
     * 'p' option value is given.
     */
    open val defaultPort: ConnectionPort
        get() = DefaultPorts.DEFAULT

    companion object {
        /**
         * Companion initializers run in declaration order, so this table and the cache below must
         * stay above cliPrefix and canonicalCommandName; if they were moved below, decodeString
         * would read a null array during class init and fail.
         */
        private val encodedStrings: Array<String?> = buildStringTable()

        /**
         * Cache parallel to the encoded table, with the same 62 slots; a null slot means that
         * entry has not been decoded yet.
         */
        private val decodedStrings = arrayOfNulls<String>(62)

        /**
         * Computed once during class init through decodeString, so it is ready before any instance
         * exists.
         */
        @JvmField
        val cliPrefix: String = decodeString(797353164, 797356220, 127688580346060L.toInt())

        @JvmField
        val canonicalCommandName: String = decodeString(797353165, 797351988, 127688580346060L.toInt())

        /**
         * Exposed as a static so subclasses and Java callers share one logger with this class.
         */
        @JvmStatic
        protected val logger: Logger = logger<UnattendedHostStarter>()

        /**
         * Built once and shared by start, where it goes to UnattendedStarterUtil, and by
         * processExternalCommandLine, which parses against it and prints it on help or error.
         */
        val cliOptions: Options = buildNoLobbyStarterCliOptions()

        /**
         * Null passes through unchanged; a relative path is resolved against the process working
         * directory, so "proj" becomes that directory followed by "/proj".
         */
        private fun ensureAbsolutePath(path: String?): String? {
            return path?.let { Paths.get(path).toAbsolutePath().toString() }
        }

        // Fills the encoded string table from two packed blocks of length-prefixed chunks
        private fun buildStringTable(): Array<String?> {
            // Both blocks write into this one 62-slot table, which decodeString later indexes.
            val table = arrayOfNulls<String>(62)
            var count = 0
            // The first block starts at slot 0 and returns the next free slot, which the second
            // block starts from, so the two blocks never overwrite each other.
            count = unpackBlock("", 4, 121, table, count)
            unpackBlock("", '+'.code, 79, table, count)
            return table
        }

        /**
         * Walks data as a sequence of chunks and writes each chunk, after XOR unmasking, into the
         * next slot of table; it returns the slot count after the last chunk so that a later call
         * can continue from there.
         */
        private fun unpackBlock(data: String, firstChunkLength: Int, key: Int, table: Array<String?>, start: Int): Int {
            var count = start
            var chunkLength = firstChunkLength
            // Starts at -1 because each iteration increments pos before reading, so the first
            // chunk begins at index 0 and every later iteration steps past the length char that
            // precedes its chunk.
            var pos = -1
            while (true) {
                pos++
                val chars = data.substring(pos, pos + chunkLength).toCharArray()
                var j = 0
                do {
                    // The mask cycles with period 7 over the position within the chunk; for
                    // example, at j = 8, j % 7 is 1, so that char is XORed with key xor 12.
                    val mask = when (j % 7) {
                        0 -> 15
                        1 -> 12
                        2 -> 105
                        3 -> 123
                        4 -> 57
                        5 -> 29
                        else -> 17
                    }
                    chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    j++
                } while (j < chars.size)
                // Interning makes equal entries share one String instance.
                table[count++] = String(chars).intern()
                // After this step pos points at the length char of the next chunk, or at or past
                // the end of data when the last chunk has been consumed.
                pos += chunkLength
                if (pos >= data.length) {
                    return count
                }
                // the next chunk's length is stored as a char in front of it
                chunkLength = data[pos].code
            }
        }

        // Decodes and caches an entry of the string table; the first char selects the key shift
        private fun decodeString(id: Int, keySeed: Int, salt: Int): String {
            // Only the low 16 bits survive the mask; the result must land in 0..61 to address the
            // 62-slot tables, so id and salt have to be passed together exactly as at the call
            // sites.
            val index = (id xor salt xor 0xffff943c.toInt()) and 0xffff
            // Each index is decoded at most once; later calls skip straight to the cached,
            // interned value.
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // The low byte of the first encoded char picks the shift through a fixed 256-entry
                // substitution, and the else branch covers the value 255.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 205
                    1 -> 88
                    2 -> 125
                    3 -> 124
                    4 -> 192
                    5 -> 110
                    6 -> 49
                    7 -> 41
                    8 -> 243
                    9 -> 69
                    10 -> 28
                    11 -> 113
                    12 -> 142
                    13 -> 152
                    14 -> 70
                    15 -> 132
                    16 -> 204
                    17 -> 54
                    18 -> 80
                    19 -> 253
                    20 -> 237
                    21 -> 155
                    22 -> 102
                    23 -> 73
                    24 -> 200
                    25 -> 176
                    26 -> 36
                    27 -> 40
                    28 -> 216
                    29 -> 145
                    30 -> 78
                    31 -> 64
                    32 -> 9
                    33 -> 252
                    34 -> 248
                    35 -> 226
                    36 -> 109
                    37 -> 13
                    38 -> 98
                    39 -> 202
                    40 -> 122
                    41 -> 149
                    42 -> 133
                    43 -> 58
                    44 -> 26
                    45 -> 194
                    46 -> 199
                    47 -> 11
                    48 -> 121
                    49 -> 209
                    50 -> 191
                    51 -> 19
                    52 -> 8
                    53 -> 104
                    54 -> 94
                    55 -> 2
                    56 -> 138
                    57 -> 162
                    58 -> 35
                    59 -> 46
                    60 -> 217
                    61 -> 187
                    62 -> 223
                    63 -> 131
                    64 -> 31
                    65 -> 233
                    66 -> 111
                    67 -> 15
                    68 -> 136
                    69 -> 212
                    70 -> 195
                    71 -> 193
                    72 -> 14
                    73 -> 228
                    74 -> 137
                    75 -> 12
                    76 -> 232
                    77 -> 5
                    78 -> 249
                    79 -> 4
                    80 -> 219
                    81 -> 213
                    82 -> 241
                    83 -> 89
                    84 -> 33
                    85 -> 186
                    86 -> 48
                    87 -> 221
                    88 -> 3
                    89 -> 65
                    90 -> 59
                    91 -> 18
                    92 -> 96
                    93 -> 34
                    94 -> 130
                    95 -> 92
                    96 -> 90
                    97 -> 173
                    98 -> 246
                    99 -> 39
                    100 -> 153
                    101 -> 163
                    102 -> 45
                    103 -> 184
                    104 -> 103
                    105 -> 81
                    106 -> 240
                    107 -> 115
                    108 -> 51
                    109 -> 25
                    110 -> 42
                    111 -> 146
                    112 -> 251
                    113 -> 97
                    114 -> 50
                    115 -> 82
                    116 -> 239
                    117 -> 254
                    118 -> 211
                    119 -> 206
                    120 -> 168
                    121 -> 190
                    122 -> 52
                    123 -> 68
                    124 -> 180
                    125 -> 229
                    126 -> 108
                    127 -> 175
                    128 -> 188
                    129 -> 231
                    130 -> 154
                    131 -> 140
                    132 -> 27
                    133 -> 245
                    134 -> 234
                    135 -> 16
                    136 -> 24
                    137 -> 151
                    138 -> 107
                    139 -> 0
                    140 -> 165
                    141 -> 196
                    142 -> 100
                    143 -> 159
                    144 -> 143
                    145 -> 32
                    146 -> 1
                    147 -> 63
                    148 -> 220
                    149 -> 222
                    150 -> 7
                    151 -> 169
                    152 -> 56
                    153 -> 156
                    154 -> 250
                    155 -> 197
                    156 -> 208
                    157 -> 214
                    158 -> 179
                    159 -> 255
                    160 -> 207
                    161 -> 139
                    162 -> 181
                    163 -> 128
                    164 -> 161
                    165 -> 101
                    166 -> 160
                    167 -> 29
                    168 -> 85
                    169 -> 30
                    170 -> 174
                    171 -> 75
                    172 -> 148
                    173 -> 178
                    174 -> 150
                    175 -> 22
                    176 -> 74
                    177 -> 55
                    178 -> 171
                    179 -> 95
                    180 -> 120
                    181 -> 224
                    182 -> 114
                    183 -> 129
                    184 -> 185
                    185 -> 164
                    186 -> 43
                    187 -> 105
                    188 -> 244
                    189 -> 177
                    190 -> 201
                    191 -> 6
                    192 -> 84
                    193 -> 17
                    194 -> 218
                    195 -> 172
                    196 -> 47
                    197 -> 247
                    198 -> 236
                    199 -> 44
                    200 -> 116
                    201 -> 77
                    202 -> 182
                    203 -> 183
                    204 -> 189
                    205 -> 170
                    206 -> 87
                    207 -> 23
                    208 -> 117
                    209 -> 227
                    210 -> 21
                    211 -> 119
                    212 -> 166
                    213 -> 71
                    214 -> 86
                    215 -> 106
                    216 -> 83
                    217 -> 38
                    218 -> 147
                    219 -> 127
                    220 -> 135
                    221 -> 144
                    222 -> 66
                    223 -> 198
                    224 -> 238
                    225 -> 61
                    226 -> 225
                    227 -> 123
                    228 -> 76
                    229 -> 158
                    230 -> 37
                    231 -> 79
                    232 -> 57
                    233 -> 242
                    234 -> 134
                    235 -> 215
                    236 -> 167
                    237 -> 53
                    238 -> 126
                    239 -> 60
                    240 -> 118
                    241 -> 112
                    242 -> 91
                    243 -> 67
                    244 -> 20
                    245 -> 203
                    246 -> 210
                    247 -> 62
                    248 -> 157
                    249 -> 99
                    250 -> 230
                    251 -> 72
                    252 -> 235
                    253 -> 93
                    254 -> 10
                    else -> 141
                }
                // The even-position key comes from the low byte of keySeed xor salt and the
                // odd-position key from its second byte, and each is reduced by shift and wrapped
                // into 0..255; for example, a low byte of 10 with shift 205 gives -195, which
                // becomes 61.
                val mixed = keySeed xor salt
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate rolling keys. After each char, its key is
                // rotated right by 3 within 8 bits and XORed with the just-decoded char, so key 1
                // rotates to 32. Every output therefore depends on all earlier chars of the same
                // parity, and the loop must run front to back.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }

    /**
     * Returning true tells the platform that this starter accepts external command lines, which
     * arrive at processExternalCommandLine.
     */
    override val canProcessExternalCommandLine: Boolean get() {
        return true
    }

    /**
     * The unattended setup in UnattendedStarterUtil.premain runs before the base IdeStarter
     * premain, not after it.
     */
    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()

        super.premain(args)
    }

    override suspend fun start(args: List<String>) {
        val seed = 138140856821155L
        // The base class returns null for legacyCommandName, so this warning appears only for
        // subclasses that override it.
        if (legacyCommandName != null) {
            logger.warn(decodeString(-1823707980 - -17642, 1823707980 - 13923, seed.toInt()) + legacyCommandName +
                decodeString(-1823707980 - -17641, -1823707980 - -12335, seed.toInt()))
        }
        // The utility gets defaultPort and the shared cliOptions before super.start launches the
        // normal IDE startup.
        UnattendedStarterUtil.start(defaultPort, args, cliOptions)

        super.start(args)
    }

    /**
     * Kept false so that subclasses cannot turn the unattended host into a headless start.
     */
    final override val isHeadless: Boolean
        get() = false

    /**
     * Hook for subclasses that are started under another command name; a non-null value only
     * produces the warning in start.
     */
    protected open val legacyCommandName: String?
        get() = null

    /**
     * Reports the frame-created event inside a telemetry span, launches the usage collector
     * without waiting for it, and runs the command-line processing with no current directory. It
     * then calls onConnectionInitialized on success, logs and prints any result message, and on a
     * non-zero exit code schedules an exit.
     */
    override suspend fun openProjectIfNeeded(
        args: List<String>,
        app: Application,
        coroutineScope: CoroutineScope,
        publisher: AppLifecycleListener
    ) {
        val seed = 118281040939749L

        span(decodeString(-1936559250 - 5265, -1936559250 - 26768, seed.toInt())) { publisher.appFrameCreated(args) }

        coroutineScope.launch { LifecycleUsageTriggerCollector.onIdeStart() }

        val cliResult = processExternalCommandLine(args, null)
        // The direct link is read before the exit code is checked, and the non-null assertion
        // throws if the manager has none.
        val tcpLink = UnattendedModeManagerImpl.getInstance().remoteDevDirectLink()!!
        if (cliResult.exitCode == 0) {
            // The application lifetime is passed, so anything the hook registers lasts as long as
            // the application.
            onConnectionInitialized(application.lifetime, tcpLink)
        }

        cliResult.message?.let {
            logger.info(it)
            println(it)
        }

        if (cliResult.exitCode != 0) {
            // Exit is posted with invokeLater instead of run inline, forced, already confirmed and
            // without restart, so the message above is printed first.
            application.invokeLater { application.exit(true, true, false) }
        }
    }

    /**
     * Returns CliResult.OK only after both stages succeed: the init stage inside a telemetry span,
     * and then the dialog and project-opening stage. Startup failures in either stage become exit
     * code 3 through reportStartupException, while parse and help cases return whatever
     * printHelpAndExitWithError produces.
     */
    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val seed = 110154969711793L

        // Prints the details on stderr between two framing lines, logs the throwable, and returns
        // exit code 3 with the same details, which openProjectIfNeeded then prints and follows
        // with an exit.
        fun reportStartupException(e: Throwable): CliResult {
            val reportSeed = 72740354277278L
            val message = e.message
            val stackTrace = e.stackTraceToString()
            val details = decodeString(-788123910 - 33636, -788123910 - 22654, reportSeed.toInt()) + message +
                decodeString(-788123910 - 33635, 788123910 + 12677, reportSeed.toInt()) + stackTrace
            System.err.println(decodeString(-788123910 - 33638, 788123910 + 20049, reportSeed.toInt()))
            System.err.println(details)
            System.err.println(decodeString(-788123910 - 33637, -788123910 - 41277, reportSeed.toInt()))
            logStartupException(e)
            return CliResult(3, details)
        }

        val result: CliResult

        val parser = DefaultParser()
        val cliResult = try {
            parser.parse(cliOptions, args.toTypedArray())
        } catch (e: ParseException) {
            // A parse failure returns before unattended mode is touched, so nothing has to be
            // undone.
            return printHelpAndExitWithError(decodeString(-1943505960 - -7347, -1943505960 - -9881, seed.toInt()), cliOptions)
        }

        if (cliResult.hasOption(decodeString(-1943505960 - -7346, 1943505960 - 32103, seed.toInt()))) {
            return printHelpAndExitWithError(decodeString(-1943505960 - -7341, -1943505960 - -17000, seed.toInt()), cliOptions)
        }

        logger.info(decodeString(-1943505960 - -7340, 1943505960 - 21644, seed.toInt()))

        val m = UnattendedModeManagerImpl.getInstance()

        // The 'p' value is parsed with Integer.parseInt, and a non-numeric value throws
        // NumberFormatException here, before the span is opened and outside both try blocks.
        val portStr = cliResult.getOptionValue('p')
        val port: ConnectionPort = if (portStr != null) {
            FixedPort(Integer.parseInt(portStr))
        } else defaultPort
        val addressStr = cliResult.getOptionValue('l')
        val address = if (addressStr != null) {
            // InetAddress.getByName may resolve a host name, so a DNS lookup can happen at this
            // point; without an 'l' value the address stays null.
            InetAddress.getByName(addressStr)
        } else null

        // Notes from SSH host, user and port detection collect here and go to prettyPrintLinks
        // together with the links.
        val warnings = mutableListOf<String>()

        val sshLinkHost = this.getSshLinkHost(cliResult)
        if (sshLinkHost.error != null) {
            warnings.add(sshLinkHost.error)
        }

        val sshLinkUser = this.getSshLinkUser(cliResult)
        if (sshLinkUser.error != null) {
            warnings.add(sshLinkUser.error)
        }

        // When the SSH port option is absent, a trace message is logged, added to warnings, and
        // port 22 is used; when present, its value is parsed with toInt, and a non-numeric value
        // throws NumberFormatException.
        val sshLinkPort = if (cliResult.getOptionValue(decodeString(-1943505960 - -7343, 1943505960 - 6663, seed.toInt()))?.toInt() == null) {
            val warning = decodeString(-1943505960 - -7342, -1943505960 - -20313, seed.toInt())
            logger.trace(warning)
            warnings.add(warning)
            22
        } else {
            cliResult.getOptionValue(decodeString(-1943505960 - -7337, 1943505960 - 27339, seed.toInt()))?.toInt()!!
        }

        // Positional argument 1 is the project path and argument 2 the project link. With one
        // positional argument or fewer, noLobby is true, so with only one argument the project
        // path is null and no project is opened.
        val noLobby = cliResult.hasOption(decodeString(-1943505960 - -7336, -1943505960 - -30646, seed.toInt())) ||
            cliResult.args.size <= 1
        // error throws IllegalStateException when there are more than three positional arguments,
        // before the span starts.
        if (cliResult.args.size > 3) {
            error(decodeString(-1943505960 - -7339, -1943505960 - -14481, seed.toInt()))
        }
        val projectPath = ensureAbsolutePath(cliResult.args.getOrNull(1))
        val linkToProjectRaw = ensureAbsolutePath(cliResult.args.getOrNull(2))

        // CancellationException is rethrown without marking the span, any other throwable marks it
        // ERROR before rethrowing, and finally ends the span on every path, including the early
        // return below.
        val span = TelemetryManager.getTracer(RDCT)
            .spanBuilder(decodeString(-1943505960 - -7364, 1943505960 - 16839, seed.toInt()))
            .startSpan()
        try {
            span.makeCurrent().use {
                val details = try {
                    m.initUnattendedMode(address, port)
                } catch (e: Throwable) {
                    // Returning from inside use still closes the span scope and runs the finally
                    // block, so an init failure ends the span while leaving its status unset.
                    return reportStartupException(e)
                }
                val pid = ProcessHandle.current().pid()
                // The process id goes both to stdout and to the log.
                println(decodeString(-1943505960 - -7361, -1943505960 - -26908, seed.toInt()) + pid)
                logger.info(decodeString(-1943505960 - -7360, -1943505960 - -9227, seed.toInt()) + pid)
                logger.info(decodeString(-1943505960 - -7363, 1943505960 - 27541, seed.toInt()) + details.address.second)
                // The value itself is never logged; only the fixed mask is written.
                logger.info(decodeString(-1943505960 - -7362, -1943505960 - -8467, seed.toInt()) + "***")

                val tcpLink = m.remoteDevDirectLink()!!
                logger.info(decodeString(-1943505960 - -7357, -1943505960 - -25791, seed.toInt()) + tcpLink)
                val hostHomePath = PathManager.getHomePath()
                logger.info(decodeString(-1943505960 - -7359, 1943505960 - 13217, seed.toInt()) + hostHomePath + "")

                // With no project only the TCP link is printed. With a project, the SSH details
                // build an HTTP link and a gateway link, which are stored in ProtocolHolder before
                // printing.
                if (projectPath == null) {
                    logger.info(decodeString(-1943505960 - -7355, -1943505960 - -25993, seed.toInt()))
                    prettyPrintLinks(tcpLink, null, null, warnings)
                } else {
                    logger.info(decodeString(-1943505960 - -7358, -1943505960 - -19938, seed.toInt()) + projectPath + "")
                    val sshLinkDetails = SshLinkConnectionDetails(hostHomePath, projectPath, sshLinkHost.value,
                        sshLinkPort, sshLinkUser.value)

                    val consoleLink = RemoteDevProtocolUtil.createHttpUrl(sshLinkDetails.toParams())
                    logger.info(decodeString(-1943505960 - -7353, 1943505960 - 26542, seed.toInt()) + consoleLink)
                    val gatewayLink = RemoteDevProtocolUtil.createGatewayUrl(sshLinkDetails.toParams())
                    logger.info(decodeString(-1943505960 - -7352, -1943505960 - -15826, seed.toInt()) + gatewayLink)
                    ProtocolHolder.Companion.getInstance().init(consoleLink, gatewayLink)
                    prettyPrintLinks(tcpLink, consoleLink, gatewayLink, warnings)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            span.setStatus(StatusCode.ERROR)
            throw e
        } finally {
            span.end()
        }

        try {
            // ArgPacker packs the argument and resolves the target method, which is invoked
            // statically with a null receiver; InvocationTargetException is unwrapped so that the
            // real cause reaches reportStartupException.
            val invocationArgs = ArgPacker.pack(decodeString(-1943505960 - -7354, -1943505960 - -5517, seed.toInt()))
            val method = ArgPacker.resolveMethod(455999920337550627L, seed)
            val dialogSetting = try {
                method.invoke(null, *invocationArgs) as String?
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
            // Only an explicit true shows the dialog, so null and false both skip it;
            // invokeAndWait holds this coroutine until the dialog call returns on the UI thread.
            if (UnattendedModeManagerImpl.toBooleanWithNumerics(dialogSetting) == true) {
                application.invokeAndWait {
                    val dialogSeed = 29597537663525L
                    MessagesService.getInstance().showMessageDialog(
                        project = null,
                        message = decodeString(-918014280 - -14184, -918014280 - -14524, dialogSeed.toInt()),
                        title = decodeString(-918014280 - -14187, 918014280 + 3230, dialogSeed.toInt()),
                        options = arrayOf(decodeString(-918014280 - -14185, -918014280 - -178, dialogSeed.toInt())),
                        icon = null,
                        doNotAskOption = null
                    )
                }
            }

            // Without a project, or in no-lobby mode, only the welcome frame is postponed;
            // otherwise status renewal starts before the project opens.
            if (noLobby || projectPath == null) {
                application.invokeLater { LuxHostService.getInstance().postponeWelcomeFrameShowing() }
            } else {
                UnattendedHostRecentTrackingHelper.startCommonStatusRenewal()

                val unattendedHostProject = m.openProject(projectPath)
                // The raw link is attached even when it is null, so readers of
                // UNATTENDED_HOST_PROJECT_LINK_KEY must handle a missing link.
                unattendedHostProject.putUserData(UnattendedModeManagerImpl.UNATTENDED_HOST_PROJECT_LINK_KEY, linkToProjectRaw)
                logger.info(decodeString(-1943505960 - -7381, 1943505960 - 11895, seed.toInt()) + projectPath +
                    decodeString(-1943505960 - -7380, -1943505960 - -12537, seed.toInt()) + unattendedHostProject.basePath + "")
            }
        } catch (e: Throwable) {
            return reportStartupException(e)
        }

        result = CliResult.OK
        return result
    }

    /**
     * Default is a no-op; openProjectIfNeeded calls it only when processing returned exit code 0,
     * passing the direct TCP link.
     */
    protected open fun onConnectionInitialized(lifetime: Lifetime, tcpLink: String) {}

    /**
     * An explicit option value is returned with no note. Otherwise getSshHostAddress is tried: on
     * success, the message naming the detected host is returned in the error slot so that the
     * caller adds it to warnings; on failure, a fixed fallback host is used and the note stays
     * null.
     */
    private fun getSshLinkHost(cliResult: CommandLine): OptionWithError {
        val seed = 77916143098468L
        var host: String? = cliResult.getOptionValue(decodeString(-1141357560 - 46475, 1141357560 + 35692, seed.toInt()))
        if (host != null) {
            return OptionWithError(host)
        }

        var lastError: String? = null
        try {
            host = getSshHostAddress()
            lastError = decodeString(-1141357560 - 46474, -1141357560 - 32497, seed.toInt()) + host +
                decodeString(-1141357560 - 46473, -1141357560 - 21469, seed.toInt())
            logger.trace(lastError)
        } catch (e: IllegalStateException) {
            // IllegalStateException is treated as an expected detection failure and logged as a
            // warning, while any other throwable is logged as an error with its stack trace.
            logger.warn(decodeString(-1141357560 - 46488, -1141357560 - 33669, seed.toInt()) + e.message)
        } catch (e: Throwable) {
            logger.error(decodeString(-1141357560 - 46487, 1141357560 + 22950, seed.toInt()), e)
        }
        if (host == null) {
            host = decodeString(-1141357560 - 46486, 1141357560 + 43210, seed.toInt())
        }
        return OptionWithError(host, lastError)
    }

    /**
     * Mirrors getSshLinkHost for the user name: an option value wins, detection through
     * getUserName produces a note for warnings, and any failure falls back to a fixed user with no
     * note.
     */
    private fun getSshLinkUser(cliResult: CommandLine): OptionWithError {
        val seed = 63620162348861L
        var user: String? = cliResult.getOptionValue(decodeString(1188280620 - 50690, 1188280620 - 60513, seed.toInt()))
        if (user != null) {
            return OptionWithError(user)
        }

        var lastError: String? = null
        try {
            user = getUserName()
            lastError = decodeString(1188280620 - 50687, -1188280620 + 55834, seed.toInt()) + user +
                decodeString(1188280620 - 50688, -1188280620 + 63986, seed.toInt())
            logger.trace(lastError)
        } catch (e: IllegalStateException) {
            logger.warn(decodeString(1188280620 - 50685, 1188280620 - 62175, seed.toInt()) + e.message)
        } catch (e: Throwable) {
            logger.error(decodeString(1188280620 - 50686, -1188149550 - 53318, seed.toInt()), e)
        }
        if (user == null) {
            user = decodeString(1188280620 - 50683, -1188149550 - 65067, seed.toInt())
        }
        return OptionWithError(user, lastError)
    }

    /**
     * ProcessCanceledException and ControlFlowException are logged without the throwable, and
     * every other throwable is logged with it; ProcessCanceledException is checked first so that
     * its own message is chosen even if it also matches the later branch.
     */
    private fun logStartupException(t: Throwable) {
        val seed = 35091324408837L
        when (t) {
            is ProcessCanceledException -> { logger.error(decodeString(-1441638930 - -10778, 1441638930 - 16660, seed.toInt())) }
            is ControlFlowException -> { logger.error(decodeString(-1441638930 - -10781, 1441638930 - 37032, seed.toInt())) }
            else -> { logger.error(decodeString(-1441638930 - -10780, 1441638930 - 20274, seed.toInt()), t) }
        }
    }
}
