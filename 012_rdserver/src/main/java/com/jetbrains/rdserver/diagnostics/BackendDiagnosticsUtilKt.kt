/*
 * Gathers the IDE log directory and the logs of connected remote clients into one temporary zip,
 * and sends it to a requesting client once permission is given. getLogsFromBackend drives the
 * flow: askForLogCollection gets consent, collectLogsBackend pulls each remote client's archive
 * through collectClientLogs, then zips the local log path together with those archives via
 * archiveUserLogs, and the result is handed to the session's transmission host. Message texts,
 * patterns and names are not written as literals; they are rebuilt at runtime from packed tables
 * by unpackStrings and decodeString or LogCollectionDialogStrings.decode, and cached after the
 * first use. withProgress shows progress only when a project is available.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.currentSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.reportProgress
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.application
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.Nls
import java.io.File
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Table of 24 packed entries, filled by two unpackStrings runs; the second starts at the index the
 * first returned, so the two runs fill one contiguous range.
 */
private val encodedStrings: Array<String?> = arrayOfNulls<String>(24).also {
  val next = unpackStrings("", 34, 113, intArrayOf(26, 125, 117, 122, 105, 2, 125), it, 0)
  unpackStrings("", 32, 99, intArrayOf(26, 125, 117, 122, 105, 2, 125), it, next)
}

/**
 * Same size as encodedStrings; slot i holds the decoded form of entry i once it has been asked
 * for, and stays null until then.
 */
private val decodedCache: Array<String?> = arrayOfNulls(24)

/**
 * The logger is keyed by BackendDiagnosticsHost's class, so these messages appear under that
 * category.
 */
private val logger: Logger = Logger.getInstance(BackendDiagnosticsHost::class.java)

/**
 * Splits [packed] into strings stored back to back: the first one is [firstLength] chars long,
 * every following one is preceded by a char holding its length. Each char is xor-ed with [key] and [xorKeys].
 * Returns the index after the last stored entry.
 */
private fun unpackStrings(packed: String, firstLength: Int, key: Int, xorKeys: IntArray, into: Array<String?>, from: Int): Int {
  var index = from
  var length = firstLength
  var start = 0
  while (true) {
    // Takes the next run of length chars; substring throws if the declared length runs past the
    // end of packed.
    val chars = packed.substring(start, start + length).toCharArray()
    for (i in chars.indices) {
      // Position i in the entry picks one of the seven xorKeys cyclically, and that value is
      // combined with key before xor-ing, so the same input char decodes differently at different
      // positions.
      chars[i] = (chars[i].code xor (key xor xorKeys[i % 7])).toChar()
    }
    into[index++] = String(chars).intern()
    start += length
    // Stops once the cursor reaches or passes the end, so no length char is read beyond the data.
    if (start >= packed.length) return index
    // The char right after an entry is not data but the length of the next entry, which is why
    // start is moved past it.
    length = packed[start].code
    start++
  }
}

/**
 * Decodes an entry of [encodedStrings] selected by [id] and [seed], caching the result.
 */
private fun decodeString(id: Int, key: Int, seed: Int): String {
  // The table slot comes from id xor seed xor a fixed constant, kept to 16 bits; a result outside
  // 0..23 throws ArrayIndexOutOfBoundsException.
  val index = (id xor seed xor 0x9b4c) and 0xffff
  // Only the first request for a slot decodes; later calls return the cached text whatever key
  // they pass.
  if (decodedCache[index] == null) {
    // The `!!` throws if the slot was never filled by unpackStrings.
    val chars = encodedStrings[index]!!.toCharArray()
    // The low byte of the entry's first char selects a fixed shift from a 256-case table, which
    // lowers both starting keys below.
    val shift = when (chars[0].code and 255) {
      0 -> 151
      1 -> 135
      2 -> 12
      3 -> 166
      4 -> 212
      5 -> 18
      6 -> 48
      7 -> 10
      8 -> 146
      9 -> 171
      10 -> 156
      11 -> 34
      12 -> 122
      13 -> 115
      14 -> 125
      15 -> 25
      16 -> 65
      17 -> 237
      18 -> 190
      19 -> 4
      20 -> 191
      21 -> 242
      22 -> 46
      23 -> 208
      24 -> 233
      25 -> 225
      26 -> 124
      27 -> 100
      28 -> 239
      29 -> 93
      30 -> 168
      31 -> 52
      32 -> 222
      33 -> 120
      34 -> 139
      35 -> 243
      36 -> 3
      37 -> 202
      38 -> 213
      39 -> 105
      40 -> 162
      41 -> 13
      42 -> 189
      43 -> 89
      44 -> 75
      45 -> 152
      46 -> 245
      47 -> 83
      48 -> 193
      49 -> 138
      50 -> 20
      51 -> 230
      52 -> 1
      53 -> 27
      54 -> 112
      55 -> 58
      56 -> 86
      57 -> 24
      58 -> 8
      59 -> 118
      60 -> 51
      61 -> 76
      62 -> 211
      63 -> 183
      64 -> 47
      65 -> 228
      66 -> 215
      67 -> 111
      68 -> 165
      69 -> 164
      70 -> 55
      71 -> 22
      72 -> 72
      73 -> 90
      74 -> 157
      75 -> 78
      76 -> 39
      77 -> 210
      78 -> 174
      79 -> 126
      80 -> 196
      81 -> 69
      82 -> 178
      83 -> 244
      84 -> 195
      85 -> 150
      86 -> 103
      87 -> 192
      88 -> 136
      89 -> 255
      90 -> 177
      91 -> 0
      92 -> 41
      93 -> 40
      94 -> 154
      95 -> 61
      96 -> 231
      97 -> 54
      98 -> 92
      99 -> 201
      100 -> 147
      101 -> 113
      102 -> 209
      103 -> 37
      104 -> 140
      105 -> 106
      106 -> 161
      107 -> 15
      108 -> 82
      109 -> 94
      110 -> 131
      111 -> 241
      112 -> 251
      113 -> 107
      114 -> 232
      115 -> 102
      116 -> 199
      117 -> 223
      118 -> 181
      119 -> 81
      120 -> 91
      121 -> 59
      122 -> 229
      123 -> 143
      124 -> 23
      125 -> 219
      126 -> 104
      127 -> 74
      128 -> 159
      129 -> 80
      130 -> 6
      131 -> 64
      132 -> 175
      133 -> 87
      134 -> 11
      135 -> 141
      136 -> 153
      137 -> 33
      138 -> 238
      139 -> 220
      140 -> 235
      141 -> 88
      142 -> 221
      143 -> 148
      144 -> 137
      145 -> 149
      146 -> 63
      147 -> 167
      148 -> 26
      149 -> 145
      150 -> 236
      151 -> 43
      152 -> 188
      153 -> 57
      154 -> 144
      155 -> 79
      156 -> 194
      157 -> 186
      158 -> 9
      159 -> 198
      160 -> 184
      161 -> 173
      162 -> 95
      163 -> 121
      164 -> 130
      165 -> 217
      166 -> 163
      167 -> 68
      168 -> 108
      169 -> 224
      170 -> 185
      171 -> 249
      172 -> 109
      173 -> 101
      174 -> 246
      175 -> 134
      176 -> 17
      177 -> 197
      178 -> 119
      179 -> 35
      180 -> 142
      181 -> 234
      182 -> 254
      183 -> 187
      184 -> 226
      185 -> 110
      186 -> 132
      187 -> 99
      188 -> 7
      189 -> 170
      190 -> 117
      191 -> 66
      192 -> 73
      193 -> 123
      194 -> 116
      195 -> 16
      196 -> 21
      197 -> 180
      198 -> 97
      199 -> 179
      200 -> 32
      201 -> 14
      202 -> 42
      203 -> 203
      204 -> 240
      205 -> 250
      206 -> 155
      207 -> 176
      208 -> 172
      209 -> 206
      210 -> 247
      211 -> 252
      212 -> 56
      213 -> 85
      214 -> 28
      215 -> 29
      216 -> 128
      217 -> 67
      218 -> 96
      219 -> 44
      220 -> 62
      221 -> 98
      222 -> 49
      223 -> 169
      224 -> 182
      225 -> 114
      226 -> 5
      227 -> 50
      228 -> 253
      229 -> 31
      230 -> 216
      231 -> 19
      232 -> 36
      233 -> 218
      234 -> 70
      235 -> 207
      236 -> 45
      237 -> 127
      238 -> 160
      239 -> 38
      240 -> 77
      241 -> 227
      242 -> 248
      243 -> 158
      244 -> 53
      245 -> 71
      246 -> 129
      247 -> 30
      248 -> 204
      249 -> 60
      250 -> 214
      251 -> 84
      252 -> 2
      253 -> 200
      254 -> 133
      else -> 205
    }
    // Both starting keys come from key xor seed: the low byte feeds even positions, the next byte
    // feeds odd ones.
    val mixed = key xor seed
    // Subtracting the shift can go negative, so 256 is added to wrap into 0..255; for example low
    // byte 10 with shift 30 gives -20, then 236.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) oddKey += 256
    // Even and odd positions use separate running keys, so each half of the string is decoded as
    // its own chain.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        // After each char the key is rotated right by 3 within 8 bits and xor-ed with the
        // just-decoded char, so every output depends on all earlier chars of the same parity and
        // one wrong char spoils the rest of that chain.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // Storing the interned result makes every later call for this slot skip decoding.
    decodedCache[index] = String(chars).intern()
  }
  return decodedCache[index]!!
}

/**
 * Encoded strings of the log collection confirmation dialog.
 */
private object LogCollectionDialogStrings {
  /**
   * Five packed entries, filled by two unpackStrings runs that share one seven-value key list.
   */
  private val encodedStrings: Array<String?> = arrayOfNulls<String>(5).also {
    val next = unpackStrings("", 47, 122, intArrayOf(119, 94, 115, 110, 2, 37, 114), it, 0)
    unpackStrings("", 24, 76, intArrayOf(119, 94, 115, 110, 2, 37, 114), it, next)
  }

  /**
   * Lazily filled cache parallel to encodedStrings in this object.
   */
  private val decodedCache: Array<String?> = arrayOfNulls(5)

  /**
   * Same scheme as decodeString, but with this object's own table, index constant and shift table;
   * valid slots are 0..4.
   */
  fun decode(id: Int, key: Int, seed: Int): String {
    // The fixed constant here differs from decodeString's, so the same id and seed select
    // different slots in the two tables.
    val index = (id xor seed xor 0xf39d) and 0xffff
    if (decodedCache[index] == null) {
      val chars = encodedStrings[index]!!.toCharArray()
      // Shift chosen from the low byte of the entry's first char, as in decodeString but from a
      // different 256-case table.
      val shift = when (chars[0].code and 255) {
        0 -> 188
        1 -> 79
        2 -> 192
        3 -> 227
        4 -> 194
        5 -> 116
        6 -> 123
        7 -> 155
        8 -> 134
        9 -> 41
        10 -> 151
        11 -> 217
        12 -> 204
        13 -> 105
        14 -> 35
        15 -> 10
        16 -> 126
        17 -> 252
        18 -> 101
        19 -> 52
        20 -> 195
        21 -> 8
        22 -> 36
        23 -> 178
        24 -> 82
        25 -> 72
        26 -> 120
        27 -> 138
        28 -> 47
        29 -> 225
        30 -> 142
        31 -> 95
        32 -> 76
        33 -> 145
        34 -> 223
        35 -> 61
        36 -> 108
        37 -> 16
        38 -> 7
        39 -> 15
        40 -> 228
        41 -> 30
        42 -> 71
        43 -> 249
        44 -> 248
        45 -> 232
        46 -> 54
        47 -> 198
        48 -> 45
        49 -> 212
        50 -> 112
        51 -> 24
        52 -> 128
        53 -> 153
        54 -> 166
        55 -> 130
        56 -> 117
        57 -> 201
        58 -> 74
        59 -> 222
        60 -> 14
        61 -> 99
        62 -> 184
        63 -> 241
        64 -> 135
        65 -> 208
        66 -> 97
        67 -> 152
        68 -> 237
        69 -> 44
        70 -> 157
        71 -> 207
        72 -> 129
        73 -> 186
        74 -> 235
        75 -> 244
        76 -> 230
        77 -> 182
        78 -> 170
        79 -> 159
        80 -> 42
        81 -> 115
        82 -> 190
        83 -> 118
        84 -> 189
        85 -> 89
        86 -> 43
        87 -> 191
        88 -> 171
        89 -> 28
        90 -> 199
        91 -> 221
        92 -> 219
        93 -> 100
        94 -> 179
        95 -> 250
        96 -> 102
        97 -> 91
        98 -> 29
        99 -> 213
        100 -> 38
        101 -> 25
        102 -> 96
        103 -> 218
        104 -> 251
        105 -> 26
        106 -> 203
        107 -> 59
        108 -> 160
        109 -> 20
        110 -> 206
        111 -> 51
        112 -> 131
        113 -> 23
        114 -> 9
        115 -> 68
        116 -> 187
        117 -> 92
        118 -> 180
        119 -> 48
        120 -> 226
        121 -> 209
        122 -> 193
        123 -> 247
        124 -> 63
        125 -> 220
        126 -> 119
        127 -> 88
        128 -> 17
        129 -> 81
        130 -> 231
        131 -> 13
        132 -> 245
        133 -> 162
        134 -> 56
        135 -> 58
        136 -> 163
        137 -> 34
        138 -> 125
        139 -> 146
        140 -> 224
        141 -> 243
        142 -> 62
        143 -> 84
        144 -> 80
        145 -> 173
        146 -> 139
        147 -> 197
        148 -> 185
        149 -> 98
        150 -> 205
        151 -> 236
        152 -> 147
        153 -> 140
        154 -> 122
        155 -> 150
        156 -> 167
        157 -> 141
        158 -> 33
        159 -> 183
        160 -> 177
        161 -> 1
        162 -> 242
        163 -> 103
        164 -> 73
        165 -> 216
        166 -> 50
        167 -> 113
        168 -> 202
        169 -> 18
        170 -> 19
        171 -> 110
        172 -> 172
        173 -> 215
        174 -> 83
        175 -> 2
        176 -> 143
        177 -> 121
        178 -> 158
        179 -> 104
        180 -> 90
        181 -> 161
        182 -> 229
        183 -> 234
        184 -> 165
        185 -> 65
        186 -> 64
        187 -> 132
        188 -> 67
        189 -> 255
        190 -> 0
        191 -> 3
        192 -> 22
        193 -> 60
        194 -> 39
        195 -> 37
        196 -> 93
        197 -> 164
        198 -> 106
        199 -> 5
        200 -> 21
        201 -> 136
        202 -> 6
        203 -> 168
        204 -> 12
        205 -> 107
        206 -> 175
        207 -> 200
        208 -> 11
        209 -> 144
        210 -> 75
        211 -> 109
        212 -> 111
        213 -> 133
        214 -> 149
        215 -> 239
        216 -> 174
        217 -> 86
        218 -> 53
        219 -> 46
        220 -> 66
        221 -> 27
        222 -> 69
        223 -> 70
        224 -> 77
        225 -> 124
        226 -> 114
        227 -> 32
        228 -> 94
        229 -> 196
        230 -> 85
        231 -> 154
        232 -> 169
        233 -> 210
        234 -> 176
        235 -> 181
        236 -> 49
        237 -> 156
        238 -> 240
        239 -> 246
        240 -> 40
        241 -> 4
        242 -> 254
        243 -> 31
        244 -> 57
        245 -> 238
        246 -> 211
        247 -> 78
        248 -> 55
        249 -> 253
        250 -> 148
        251 -> 233
        252 -> 137
        253 -> 87
        254 -> 214
        else -> 127
      }
      // The low byte of key xor seed starts the even-position key and the next byte starts the odd
      // one, both reduced by the shift and wrapped into 0..255.
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // Each position is xor-ed with its parity's running key, which is then rotated by 3 bits and
      // mixed with the decoded char.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Cached so that later dialogs reuse the decoded text.
      decodedCache[index] = String(chars).intern()
    }
    return decodedCache[index]!!
  }
}

/**
 * Collects backend logs, and the logs of the remote clients if [collectClientLogs] is set, into a temporary zip file.
 * Progress is shown in [project] when it is given.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // toInt keeps only the low 32 bits of the long literal; that Int is passed unchanged to every
  // decodeString call below.
  val seed = 74186537163811L.toInt()
  // Client logs are fetched first, under a cancellable progress, so their archives exist before
  // the zip is written; without the flag the list is empty and only local logs are packed.
  val userLogsList: List<Triple<File?, String, String?>> = if (collectClientLogs)
    withProgress(project, IdeBundle.message(decodeString(432924210 + 24893, 432924210 + 28894, seed)), true) { collectClientLogs() }
  else listOf()

  // The file name label depends on whether the process runs as a remote development host.
  val label = if (AppMode.isRemoteDevHost())
      decodeString(432924210 + 24891, 432924210 + 9490, seed) else decodeString(432924210 + 24890, -432924210 - 34053, seed)


  // Formats the current time with a pattern that is itself decoded, so the temp file name varies
  // from run to run.
  val timestamp = SimpleDateFormat(decodeString(432924210 + 24889, -432924210 - 11557, seed)).format(Date())
  // The prefix is label, separator and timestamp; the last argument asks FileUtil to delete the
  // file when the JVM exits, unless it is removed earlier.
  val output = FileUtil.createTempFile(label + decodeString(432924210 + 24888, 432924210 + 19798, seed) + timestamp, decodeString(432924210 + 24887, -432924210 - 18869, seed), true)

  // This step is not cancellable, so a zip is not abandoned half written.
  withProgress(project, IdeBundle.message(decodeString(432924210 + 24885, -432924210 - 13750, seed)), false) {
    // Zipping is disk work, so it runs on the IO dispatcher rather than the caller's thread.
    withContext(Dispatchers.IO) {
      // use closes the archive even when adding entries throws, so the zip is finished or the
      // error propagates.
      Compressor.Zip(output).use { compressor ->
        compressor.addDirectory(Path.of(PathManager.getLogPath()))
        // A fresh name generator per archive keeps client directory names unique inside this zip
        // only.
        archiveUserLogs(userLogsList, UniqueNameGenerator(), compressor)
      }
    }
  }

  // The caller owns the returned file and must delete it when done.
  return output
}

/**
 * Each triple is the client's archive or null, a display name, and an error text or null; both
 * parts are handled independently, so an entry can contribute files, an error, both or nothing.
 */
internal fun archiveUserLogs(userLogs: List<Triple<File?, String, String?>>, prefixGenerator: UniqueNameGenerator, compressor: Compressor.Zip) {
  val seed = 91418669535808L.toInt()
  for ((logs, name, error) in userLogs) {
    // Names are sanitized for file system use, then made unique, so two clients with the same name
    // get separate directories instead of overwriting each other.
    val directoryName = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(name))

    if (logs != null) {
      // Copies every entry of the client's zip under its own directory in the target archive.
      compressor.addAllFromZip(logs.toPath(), directoryName)
      // The client's temporary archive is deleted right after copying, so it must not be used
      // again by the caller.
      deleteTempDirectory(logs.toPath())
    }

    if (error != null) {
      // A failed client is reported at error level with its name and error text, but the loop goes
      // on with the remaining clients.
      logger.error(decodeString(-290582190 - 51280, -290582190 - 48502, seed) + name + decodeString(-290582190 - 51279, 290582190 + 39096, seed) + error)
    }
  }
}

/**
 * Reads the fingerprints stored at the project fingerprint file path and returns only their
 * fingerprint values.
 */
fun getFingerprints(): FingerprintsData {
  val fingerPrintsJson = FingerprintJsonManager()
  val fingerprints = fingerPrintsJson.getFingerprints(fingerPrintsJson.projectFingerprintFilePath, true)
  return FingerprintsData(fingerprints.map { it.fingerprint })
}

/**
 * Asks for permission, collects the backend and client logs and sends the archive to the [session] client.
 *
 * @returns the name and id of the sent file, or null if the collection was declined or failed
 */
suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val seed = 52379470756701L.toInt()

  // Records the request before consent is asked, so declined requests are logged too.
  logger.info(decodeString(1950452670 - 43965, 1950452670 - 59098, seed))

  // The session name is shown to the user in the consent dialog.
  val clientDescription = session.name

  // A declined request returns null without collecting or sending anything.
  if (!askForLogCollection(projectId, session, clientDescription))
    return null

  try {
    // A null project id gives a null project, so collection runs without visible progress.
    val project = projectId?.toProject()

    // Always includes the other remote clients' logs, not only the backend's.
    val backendLogs = collectLogsBackend(project, collectClientLogs = true)

    // The transmission host is fetched on the EDT.
    val transmissionSubsystem = withContext(Dispatchers.EDT) {
      session.transmissionHost()
    }

    // Send the archive to the client and delete it afterwards
    val request = FileTransmissionRequest(decodeString(1950452670 - 43966, 1950452670 - 41193, seed), UUID.randomUUID())

    // handleAsync runs after the send completes normally or exceptionally, so the temp zip is
    // deleted either way.
    transmissionSubsystem.sendFileAsync(backendLogs, request).handleAsync { _, _ ->
      deleteTempDirectory(backendLogs.toPath())
    }

    // Returns as soon as sending has started; the result carries the request's name and random
    // UUID so the client can match the incoming file.
    return LogFileData(request.name, request.uuid)
  }
  catch (e: Throwable) {
    // Any Throwable, cancellation included, is logged as a warning and turned into a null result.
    logger.warn(decodeString(1950452670 - 43964, 1950452670 - 50270, seed), e)
    return null
  }
}

/**
 * Asks the user for permission to collect logs from all backend session clients
 *
 * - Auto-agrees if `session.isOwner`, otherwise asks the user
 *
 * @returns if we should collectLogs
 */
private suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean {

  // The owner's own request is accepted without a dialog.
  if (session.isOwner) {
    return true
  }

  // The dialog needs the EDT; the local client id makes it appear in the host's own UI rather than
  // a remote client's.
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    // The modal dialog runs inside a write-intent read action.
    writeIntentReadAction {
      val seed = 31300043992512L.toInt()
      val project = projectId?.toProject()

      // Only an explicit OK counts as consent; Cancel or closing the dialog returns false. The
      // message shows the requesting client's name and the local log path.
      Messages.showOkCancelDialog(
        project,
        SplitBackendBundle.message(LogCollectionDialogStrings.decode(1677696000 - 32164, 1677696000 - 28760, seed), clientDescription, PathManager.getLogPath()),
        PlatformSplitBundle.message(LogCollectionDialogStrings.decode(1677696000 - 32162, -1677696000 + 32340, seed)),
        SplitBackendBundle.message(LogCollectionDialogStrings.decode(1677696000 - 32167, 1677696000 - 25277, seed)),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon()
      ) == Messages.OK
    }
  }
}

private suspend fun collectClientLogs() : List<Triple<File?, String, String?>> {
  // The session whose context this code runs in.
  val current = application.currentSession
  // When that session is itself remote, its client id is excluded so the requester is not asked
  // for its own logs; for a local session nothing is excluded.
  val currentOrNull = if (current.isRemote) current.clientId else null
  // Gathers remote sessions from every project of the current session; distinct drops app sessions
  // seen in more than one project, so each client is asked once.
  val frontendSessions = current.projectSessions
    .flatMap { session -> ClientSessionsManager.getProjectSessions(session.project, ClientKind.REMOTE) }
    .filter { it.clientId != currentOrNull }
    .map { it.appSession }
    .distinct()

  // Progress is sized by the number of clients, and all requests run concurrently with one shared
  // reporter; no clients gives an empty list.
  val userLogsList = reportProgress(frontendSessions.count()) { progressReporter ->
    frontendSessions.mapConcurrent { session -> session.sessionLogs(progressReporter = progressReporter) }
  }.toList()

  return userLogsList
}

/**
 * Fetches one client's log archive and returns the received file.
 */
internal suspend fun getLogsFromClient(session: ClientAppSession): File {
  val seed = 51855038801421L.toInt()
  val host = BackendDiagnosticsHost.getInstance(session)
  val clientIdString: String = session.name
  // A null log request from the client's diagnostics host is turned into a
  // LogTransmissionException, so callers get an exception instead of null.
  val request = host.getLog()
    ?: throw LogTransmissionException(
      decodeString(-1898548950 - 62422, 1898548950 + 64403, seed),
    )

  // The transfer runs as an indeterminate progress step, since its size is unknown beforehand.
  return indeterminateStep(IdeBundle.message(decodeString(-1898548950 - 62419, -1898680020 + 53743, seed))) {
    session.sendLogFile(request, clientIdString)
  }
}

/**
 * Runs action with background progress in project, or in a plain coroutine scope when there is no
 * project; title and cancellable are then ignored.
 */
private suspend fun <T> withProgress(project: Project?, title: @Nls String, cancellable: Boolean, action: suspend CoroutineScope.() -> T): T {
  return if (project == null) {
    // No project to show the progress in
    coroutineScope {
      action()
    }
  } else {
    withBackgroundProgress(project, title, cancellable) {
      action()
    }
  }
}
