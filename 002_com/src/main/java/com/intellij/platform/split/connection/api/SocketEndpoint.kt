/*
 * Wraps an already created SocketChannel as a connection endpoint whose connected property reports
 * its lifecycle. Construction checks that the channel is open, subscribes a logger to every state
 * change, and starts connect on Dispatchers.IO, tied to the given lifetime. When that lifetime
 * ends, closeChannel cancels the job and closes the channel. connect moves the property through
 * failure, ConnectedState and ClosedState. Log and error text come from a companion string table
 * that is built once and decoded per entry on first use.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectionFailure
import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.property.LockedProperty
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

/**
 * byteChannel is this same channel object, so data transfer and the connection polling in connect
 * observe one socket.
 */
internal class SocketEndpoint(
  lifetime: Lifetime,
  endpointName: String,
  private val channel: SocketChannel,
) : ConnectionEndpoint {
  /**
   * Every log line in this class starts with name, so one endpointName keeps each endpoint's
   * messages apart.
   */
  override val name: String = decode(1668258960 + 16843, -1668258960 - 18695, INIT_KEY.toInt()) + endpointName
  /**
   * Outside the logger subscription, connect is the only code here that writes this property.
   */
  override val connected: LockedProperty = LockedProperty()
  override val byteChannel: ByteChannel = channel

  init {
    // Fails with IllegalArgumentException before any subscription or coroutine exists, so a closed
    // channel never leaves a running connect behind; the message is built only on failure.
    require(channel.isOpen) {
      val simpleName = this::class.java.simpleName
      name + decode(1668258960 + 16844, -1668258960 - 19169, INIT_KEY.toInt()) + simpleName +
        decode(1668258960 + 16845, -1668258960 - 13680, INIT_KEY.toInt())
    }

    // Subscribed before connect is launched, so the first transition is logged too.
    connected.adviseWithPrev(lifetime, this::onConnectedChanged)

    // The termination handler receives the launched job, so closeChannel can cancel connect before
    // it closes the socket.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decode(1668258960 + 16846, -1668258960 - 13384, INIT_KEY.toInt()),
      ConnectionTimeouts.terminationTimeout,
      { job -> closeChannel(job) },
      Dispatchers.IO,
    ) {
      connect()
    }
  }

  /**
   * Reports its outcome only through connected: a finishConnect error or a channel closed before
   * connecting becomes ConnectionFailure, a completed connection becomes ConnectedState, and
   * ClosedState follows once isConnected turns false. Cancellation propagates; any other error
   * becomes ConnectionFailure.
   */
  internal suspend fun connect() {
    // One second spent connected costs about 20 checks at 50 ms each; waiting to connect is
    // checked five times as often.
    val connectPollInterval = 10.milliseconds
    val connectedPollInterval = 50.milliseconds
    try {
      LOG.debug { name + decode(-517071150 - 25192, 517071150 + 27537, CONNECT_KEY.toInt()) }
      try {
        LOG.trace { name + decode(-517071150 - 25197, 517071150 + 25508, CONNECT_KEY.toInt()) }
        // runInterruptible lets cancellation interrupt a thread blocked in finishConnect, and it
        // throws NoConnectionPendingException if no connect was ever started on the channel.
        runInterruptible { channel.finishConnect() }
      }
      catch (t: Throwable) {
        LOG.warn(name + decode(-517071150 - 25198, -517071150 - 31574, CONNECT_KEY.toInt()), t)
        connected.trySetValue(ConnectionFailure(t))
        return
      }
      LOG.trace { name + decode(-517071150 - 25195, 517071150 + 28374, CONNECT_KEY.toInt()) }

      // A non-blocking channel can still be pending after finishConnect, so this waits until it
      // connects or something closes it, such as closeChannel.
      while (!channel.isConnected && channel.isOpen) {
        delay(connectPollInterval)
      }
      // A channel that closed before connecting never reaches ConnectedState; observers see a
      // failure instead.
      if (!channel.isOpen) {
        LOG.trace { name + decode(-517071150 - 25196, -517071150 - 23793, CONNECT_KEY.toInt()) }
        connected.trySetValue(
          ConnectionFailure(IOException(decode(-517071150 - 25201, -517071150 - 14507, CONNECT_KEY.toInt())))
        )
        return
      }

      LOG.debug { name + decode(-517071150 - 25202, 517071150 + 22963, CONNECT_KEY.toInt()) }
      connected.set(ConnectedState)
      LOG.debug { name + decode(-517071150 - 25199, 517071150 + (-31170).toChar().code, CONNECT_KEY.toInt()) }

      // Poll until the peer goes away; the state is reset to closed on every way out
      try {
        // Ends once isConnected reports false, for example after closeChannel has closed the
        // channel.
        while (channel.isConnected) {
          delay(connectedPollInterval)
        }
      }
      catch (t: Throwable) {
        // The delay can throw on cancellation, so ClosedState is set before rethrowing and
        // observers never stay in ConnectedState.
        LOG.debug { name + decode(-517071150 - 25173, -517071150 - 26705, CONNECT_KEY.toInt()) }
        connected.set(ClosedState)
        throw t
      }
      LOG.debug { name + decode(-517071150 - 25200, 517071150 + (-29956).toChar().code, CONNECT_KEY.toInt()) }
      connected.set(ClosedState)
      LOG.debug { name + decode(-517071150 - 25174, -517071150 + -(-32293).toChar().code, CONNECT_KEY.toInt()) }
    }
    catch (ce: CancellationException) {
      // Rethrown so that the coroutine is cancelled normally instead of being recorded as a
      // ConnectionFailure by the catch below.
      LOG.debug { name + decode(-517071150 - 25171, -517071150 - 32555, CONNECT_KEY.toInt()) }
      throw ce
    }
    catch (t: Throwable) {
      // The throwable's message is added to the log text, and the failure is kept in connected for
      // observers.
      LOG.warn(name + decode(-517071150 - 25172, 517071150 + 11769, CONNECT_KEY.toInt()) + t.message, t)
      connected.trySetValue(ConnectionFailure(t))
    }
  }

  /**
   * prev.asNullable turns an empty previous value into null for connectLoopMessage.
   */
  private fun onConnectedChanged(prev: Maybe<ConnectionState>, state: ConnectionState) {
    LOG.info(connectLoopMessage(prev.asNullable, state))
  }

  /**
   * Cancelling the job first stops connect's polling, so the close below leads to no further state
   * changes from that loop.
   */
  private fun closeChannel(parentJob: Job) {
    parentJob.cancel()
    // Only an open channel is closed; close errors other than cancellation are logged without a
    // message and do not propagate.
    if (channel.isOpen) {
      try {
        channel.close()
      }
      catch (c: ProcessCanceledException) {
        throw c
      }
      catch (ce: CancellationException) {
        throw ce
      }
      catch (t: Throwable) {
        // The null cast selects the warn overload that takes a String? message together with the
        // throwable.
        LOG.warn(null as String?, t)
      }
    }
  }

  companion object {
    /**
     * Both keys are mixed into decode's index and seed at each call site; INIT_KEY serves the
     * constructor and CONNECT_KEY serves connect.
     */
    private const val INIT_KEY = 116464959889925L
    private const val CONNECT_KEY = 65996984565808L

    /**
     * encryptedStrings is filled once below, and decodedStrings is a cache of the same size, 24,
     * filled lazily by decode.
     */
    private val encryptedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Builds the encoded string table from length-prefixed segments
    init {
      // Each pass cuts data into segments: the first has a fixed length, and each later length is
      // read from the char just after the previous segment.
      val strings = arrayOfNulls<String>(24)
      var count = 0
      var data = ""
      var dataLength = data.length
      var segmentLength = 8
      var position = -1
      var salt = 105
      var lastPass = false
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        var index = 0
        do {
          // Each char is XORed with salt XOR a mask that cycles through seven values by position
          // within the segment.
          val mask = when (index % 7) {
            0 -> 43
            1 -> 13
            2 -> 82
            3 -> 102
            4 -> 34
            5 -> 73
            else -> 104
          }
          chars[index] = (chars[index].code xor (salt xor mask)).toChar()
          index++
        }
        while (index < chars.size)
        // Entries go into strings in the order they are produced, so count is the index that
        // decode later selects.
        strings[count++] = String(chars).intern()
        position += segmentLength
        // More data means another segment; otherwise a second pass runs with new data, length and
        // salt, and the loop stops after that pass.
        if (position < dataLength) {
          segmentLength = data[position].code
          continue
        }
        if (lastPass) {
          break
        }
        data = ""
        dataLength = data.length
        segmentLength = 7
        position = -1
        salt = 103
        lastPass = true
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(24)
    }

    // Decodes and caches the table entry selected by the call site's id and key
    private fun decode(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of id, key and the constant XORed together form the index, so each
      // call site's id arithmetic picks exactly one table entry.
      val index = (id xor key xor 0xfffffc5d.toInt()) and 0xffff
      // Each entry is decoded at most once per cache fill and then served from decodedStrings.
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the entry's first char selects base from this 256-way table.
        val base = when (chars[0].code and 0xff) {
          0 -> 162
          1 -> 199
          2 -> 145
          3 -> 92
          4 -> 29
          5 -> 111
          6 -> 81
          7 -> 32
          8 -> 174
          9 -> 176
          10 -> 148
          11 -> 193
          12 -> 221
          13 -> 154
          14 -> 208
          15 -> 72
          16 -> 63
          17 -> 31
          18 -> 168
          19 -> 105
          20 -> 102
          21 -> 175
          22 -> 231
          23 -> 42
          24 -> 254
          25 -> 219
          26 -> 20
          27 -> 230
          28 -> 6
          29 -> 190
          30 -> 164
          31 -> 112
          32 -> 101
          33 -> 200
          34 -> 141
          35 -> 165
          36 -> 70
          37 -> 93
          38 -> 106
          39 -> 12
          40 -> 237
          41 -> 85
          42 -> 123
          43 -> 209
          44 -> 117
          45 -> 35
          46 -> 234
          47 -> 53
          48 -> 161
          49 -> 8
          50 -> 4
          51 -> 212
          52 -> 77
          53 -> 87
          54 -> 163
          55 -> 67
          56 -> 94
          57 -> 253
          58 -> 147
          59 -> 15
          60 -> 192
          61 -> 104
          62 -> 47
          63 -> 27
          64 -> 11
          65 -> 235
          66 -> 13
          67 -> 71
          68 -> 183
          69 -> 62
          70 -> 7
          71 -> 167
          72 -> 135
          73 -> 5
          74 -> 202
          75 -> 122
          76 -> 181
          77 -> 54
          78 -> 69
          79 -> 21
          80 -> 156
          81 -> 61
          82 -> 251
          83 -> 146
          84 -> 82
          85 -> 177
          86 -> 59
          87 -> 133
          88 -> 68
          89 -> 227
          90 -> 240
          91 -> 64
          92 -> 158
          93 -> 213
          94 -> 16
          95 -> 114
          96 -> 178
          97 -> 214
          98 -> 184
          99 -> 238
          100 -> 150
          101 -> 206
          102 -> 248
          103 -> 97
          104 -> 127
          105 -> 30
          106 -> 223
          107 -> 75
          108 -> 56
          109 -> 255
          110 -> 180
          111 -> 76
          112 -> 189
          113 -> 17
          114 -> 220
          115 -> 110
          116 -> 217
          117 -> 113
          118 -> 120
          119 -> 58
          120 -> 18
          121 -> 118
          122 -> 125
          123 -> 182
          124 -> 139
          125 -> 37
          126 -> 41
          127 -> 0
          128 -> 172
          129 -> 243
          130 -> 187
          131 -> 245
          132 -> 160
          133 -> 170
          134 -> 155
          135 -> 46
          136 -> 95
          137 -> 246
          138 -> 153
          139 -> 55
          140 -> 129
          141 -> 134
          142 -> 247
          143 -> 103
          144 -> 173
          145 -> 142
          146 -> 121
          147 -> 52
          148 -> 128
          149 -> 196
          150 -> 25
          151 -> 100
          152 -> 98
          153 -> 166
          154 -> 40
          155 -> 215
          156 -> 131
          157 -> 43
          158 -> 14
          159 -> 203
          160 -> 229
          161 -> 126
          162 -> 36
          163 -> 89
          164 -> 99
          165 -> 44
          166 -> 188
          167 -> 195
          168 -> 90
          169 -> 159
          170 -> 249
          171 -> 198
          172 -> 28
          173 -> 250
          174 -> 132
          175 -> 48
          176 -> 140
          177 -> 66
          178 -> 210
          179 -> 211
          180 -> 107
          181 -> 138
          182 -> 194
          183 -> 73
          184 -> 136
          185 -> 152
          186 -> 51
          187 -> 137
          188 -> 26
          189 -> 10
          190 -> 3
          191 -> 91
          192 -> 179
          193 -> 204
          194 -> 2
          195 -> 252
          196 -> 151
          197 -> 119
          198 -> 109
          199 -> 34
          200 -> 191
          201 -> 74
          202 -> 157
          203 -> 65
          204 -> 57
          205 -> 115
          206 -> 185
          207 -> 149
          208 -> 222
          209 -> 207
          210 -> 197
          211 -> 201
          212 -> 50
          213 -> 218
          214 -> 45
          215 -> 232
          216 -> 19
          217 -> 78
          218 -> 171
          219 -> 22
          220 -> 1
          221 -> 24
          222 -> 108
          223 -> 86
          224 -> 244
          225 -> 84
          226 -> 169
          227 -> 186
          228 -> 39
          229 -> 124
          230 -> 224
          231 -> 49
          232 -> 83
          233 -> 216
          234 -> 205
          235 -> 239
          236 -> 144
          237 -> 80
          238 -> 228
          239 -> 130
          240 -> 9
          241 -> 236
          242 -> 241
          243 -> 233
          244 -> 79
          245 -> 226
          246 -> 96
          247 -> 225
          248 -> 33
          249 -> 38
          250 -> 116
          251 -> 23
          252 -> 88
          253 -> 143
          254 -> 60
          else -> 242
        }
        // Both keys are derived from seed XOR key: evenKey from bits 0 to 7 and oddKey from bits 8
        // to 15, each minus base and wrapped into 0..255. For example, 10 minus 30 gives -20,
        // which becomes 236.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - base
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        // Chars at even positions use evenKey and odd positions use oddKey. After each char, its
        // key is rotated right by 3 within 8 bits and XORed with the decoded char, so a key of 1
        // becomes 32 before that XOR.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached so that later calls with the same index return the same String
        // instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
