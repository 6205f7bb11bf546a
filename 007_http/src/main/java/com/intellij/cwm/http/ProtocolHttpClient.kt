/*
 * Sends session-protocol calls to a server over HTTP. Each public method wraps its arguments in a
 * request object built against the session's server URI, then passes that request's host, URL,
 * method, body, params and headers to the inherited execute, together with a response handler and
 * an expected response class, and keeps the first element of the result. An HTTP 404 becomes
 * NotFoundException, and other error responses are rethrown through unwrapException. Connect and
 * disconnect first send a request carrying the session's client id and token; on an IOException
 * they fall back to a second request built without them. Log and error messages come from a string
 * table in the companion object, decoded on first use and cached per slot.
 */
package com.intellij.cwm.http

import com.intellij.cwm.remote.http.requests.ConnectRequest
import com.intellij.cwm.remote.http.requests.DisconnectRequest
import com.intellij.cwm.remote.http.requests.DisconnectRequestBuilder
import com.intellij.cwm.remote.http.requests.EntityRequestWrapper
import com.intellij.cwm.remote.http.requests.HeartbeatRequest
import com.intellij.cwm.remote.http.requests.OneTimeTokenRequest
import com.intellij.cwm.remote.http.requests.ProtocolRequest
import com.intellij.cwm.remote.http.requests.ReconnectRequest
import com.intellij.cwm.remote.http.requests.SessionRequestWrapper
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.protocol.ClientMoniker
import com.jetbrains.codeWithMe.protocol.SessionRequest
import com.jetbrains.codeWithMe.protocol.ConnectionSubject
import com.jetbrains.codeWithMe.protocol.ClientCredentials
import com.jetbrains.codeWithMe.protocol.EntityResponse
import com.jetbrains.codeWithMe.protocol.ConnectParams
import com.jetbrains.codeWithMe.protocol.ClientTransport
import com.jetbrains.codeWithMe.protocol.EntityRequest
import com.jetbrains.codeWithMe.protocol.SessionResponse
import com.jetbrains.codeWithMe.protocol.OneTimeTokenResponse
import com.jetbrains.codeWithMe.protocol.ConnectionTransport
import com.jetbrains.codeWithMe.protocol.ProtocolMapper

import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * Keeps the session it was built with as the single source of the server URL and, for the methods
 * that require a ClientSessionHandle, of the client id and token.
 */
class ProtocolHttpClient constructor(private val session: ClientSession) :
  AbstractProtocolClient(session), ProtocolClient {

  /**
   * Parsed again on every call, so a changed server URL on the session applies to the next
   * request, and a malformed URL fails with URISyntaxException in whichever method builds a
   * request.
   */
  @Throws(URISyntaxException::class)
  override fun getServerUri(): URI = URI(session.getServerUrl())

  override fun connect(
    transport: ClientTransport,
    connectionClientId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) {
    // Narrowing the Long keeps only its low 32 bits. The result is the salt for every
    // decryptString call in this method, so each message lookup depends on this value pairing with
    // that call's index argument.
    val stringKey = 127137602764625L.toInt()
    // session is a private val, so this check smart-casts it; any other session type goes straight
    // to the IllegalArgumentException branch.
    if (session is ClientSessionHandle) {
      try {
        val sessionHandle: ClientSessionHandle = session
        // A null moniker or subject stays null in ConnectParams instead of being wrapped in
        // ClientMoniker.
        val request = ConnectRequest(
          getServerUri(),
          ConnectParams(
            sessionHandle.getClientId(),
            sessionHandle.getToken(),
            transport,
            connectionClientId,
            connectedClientMoniker?.let { ClientMoniker(it) },
            connectedUserSubject?.let { ClientMoniker(it) },
          ),
        )
        // Exceptions thrown from this inner try, including the translated ones, still reach the
        // outer catch clauses, so whether they trigger the reconnect fallback or only the warning
        // log depends on their type.
        try {
          // The response value is discarded; the call matters only for its side effect on the
          // server and for the exceptions it raises.
          execute(
            request.endpoint.getHost(),
            request.getUrl(),
            request.method(),
            request.getBody(),
            request.getParams(),
            ConnectResponseHandler(ProtocolMapper.instance()),
            EmptyResponse::class,
            request.getHeaders(),
          ).first
        } catch (e: ErrorHttpResponseException) {
          if (e.responseCode == 404)
            throw NotFoundException(e.presentableMessage, e)
          throw unwrapException(e)
        }
      } catch (e: IOException) {
        // Logged at info level because the method goes on to recover through the reconnect
        // request.
        logger.info(decryptString(-2019133350 - 30516, -2019133350 - 9309, stringKey), e)
        // The fallback sends only the transport and connection client id, without the session's
        // client id, token or monikers.
        val request = ReconnectRequest(
          getServerUri(),
          ConnectionTransport(transport, connectionClientId),
        )
        // Failures here are not caught by the sibling Throwable clause, since an exception thrown
        // inside a catch clause leaves the whole try. They reach the caller unlogged, and a 404
        // here is not turned into NotFoundException.
        execute(
          request.endpoint.getHost(),
          request.getUrl(),
          request.method(),
          request.getBody(),
          request.getParams(),
          ReconnectResponseHandler(ProtocolMapper.instance()),
          EmptyResponse::class,
          request.getHeaders(),
        )
      } catch (e: Throwable) {
        // Every other failure is logged with its stack trace and rethrown unchanged, so callers
        // still see the original exception type.
        logger.warn(decryptString(-2019133350 - 30515, 2019133350 + 24130, stringKey), e)
        throw e
      }
    } else {
      // Reached for any session that is not a ClientSessionHandle; no request is sent.
      throw IllegalArgumentException(decryptString(-2019133350 - 30521, -2019133350 - 11081, stringKey))
    }
  }

  override fun disconnect(
    transport: ClientTransport,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?,
  ) {
    // Same scheme as in connect: this narrowed value salts the decryptString calls below.
    val stringKey = 33066208607961L.toInt()
    if (session is ClientSessionHandle) {
      try {
        // Uses the smart-cast session directly. The parameters add the connection time and reason
        // to the fields that connect sends.
        val request = DisconnectRequest(getServerUri(), com.jetbrains.codeWithMe.protocol.DisconnectParams(
          session.getClientId(),
          session.getToken(),
          transport,
          connectionTimeMs,
          disconnectReason,
          connectionClientId,
          disconnectedClientMoniker?.let { ClientMoniker(it) },
          disconnectedUserSubject?.let { ClientMoniker(it) },
        ))
        // As in connect, exceptions thrown here still pass through the outer catch clauses.
        try {
          execute(
            request.endpoint.getHost(),
            request.getUrl(),
            request.method(),
            request.getBody(),
            request.getParams(),
            DisconnectResponseHandler(ProtocolMapper.instance()),
            EmptyResponse::class,
            request.getHeaders(),
          ).first
        } catch (e: ErrorHttpResponseException) {
          if (e.responseCode == 404)
            throw NotFoundException(e.presentableMessage, e)
          throw unwrapException(e)
        }
      } catch (e: IOException) {
        // Info level, because the method recovers through the fallback disconnect request below.
        logger.info(decryptString(-744608670 - -5182, 744608670 + 11160, stringKey), e)
        // The fallback ConnectionSubject carries transport, time, reason and connection client id,
        // but no credentials or monikers.
        val request = DisconnectRequestBuilder(
          getServerUri(),
          ConnectionSubject(
            transport,
            connectionTimeMs,
            disconnectReason,
            connectionClientId,
          ),
        )
        // Like the reconnect call, errors from this request propagate directly, without logging or
        // 404 translation.
        execute(
          request.endpoint.getHost(),
          request.getUrl(),
          request.method(),
          request.getBody(),
          request.getParams(),
          DisconnectRequestResponseHandler(ProtocolMapper.instance()),
          EmptyResponse::class,
          request.getHeaders(),
        )
      } catch (e: Throwable) {
        // Logs the failure and rethrows it with its original type.
        logger.warn(decryptString(-744608670 - -5183, -744608670 - 4753, stringKey), e)
        throw e
      }
    } else {
      throw IllegalArgumentException(decryptString(-744608670 - -5185, 744608670 + 7781, stringKey))
    }
  }

  /**
   * Performs no session-type check, so it works with any session. It returns the parsed
   * SessionResponse instead of discarding it.
   */
  override fun sendRequest(request: SessionRequest): SessionResponse {
    val req = SessionRequestWrapper(getServerUri(), request)
    return try {
      execute(
        req.endpoint.getHost(),
        req.getUrl(),
        req.method(),
        req.getBody(),
        req.getParams(),
        SessionResponseHandler(ProtocolMapper.instance()),
        SessionResponse::class,
        req.getHeaders(),
      ).first
    } catch (e: ErrorHttpResponseException) {
      if (e.responseCode == 404)
        throw NotFoundException(e.presentableMessage, e)

      throw unwrapException(e)
    }
  }

  /**
   * Same flow as sendRequest, but it parses an EntityResponse through its own handler.
   */
  override fun sendEntityRequest(request: EntityRequest): EntityResponse {
    val req = EntityRequestWrapper(getServerUri(), request)
    return try {
      execute(
        req.endpoint.getHost(),
        req.getUrl(),
        req.method(),
        req.getBody(),
        req.getParams(),
        EntityResponseHandler(ProtocolMapper.instance()),
        EntityResponse::class,
        req.getHeaders(),
      ).first
    } catch (e: ErrorHttpResponseException) {
      when (e.responseCode) {
        404 -> throw NotFoundException(e.presentableMessage, e)
        else -> throw unwrapException(e)
      }
    }
  }

  /**
   * Unlike connect and disconnect, this method has no IOException fallback; network errors reach
   * the caller directly.
   */
  override fun sendHeartbeat() {
    val stringKey = 77543289553036L.toInt()
    if (session is ClientSessionHandle) {
      // The credentials are read fresh from the session on each heartbeat.
      val request = HeartbeatRequest(getServerUri(), ClientCredentials(session.getClientId(), session.getToken()))
      try {
        execute(
          request.endpoint.getHost(),
          request.getUrl(),
          request.method(),
          request.getBody(),
          request.getParams(),
          HeartbeatResponseHandler(ProtocolMapper.instance()),
          EmptyResponse::class,
          request.getHeaders(),
        ).first
      } catch (e: ErrorHttpResponseException) {
        when (e.responseCode) {
          404 -> throw NotFoundException(e.presentableMessage, e)
          else -> throw unwrapException(e)
        }
      }
    } else {
      throw IllegalArgumentException(decryptString(1950059460 - 36046, -1950059460 - -55322, stringKey))
    }
  }

  /**
   * Requires a OneTimeTokenSession rather than a ClientSessionHandle, and sends only the server
   * URI and the given token.
   */
  override fun exchangeOneTimeToken(oneTimeToken: String): OneTimeTokenResponse {
    val stringKey = 111645137881542L.toInt()
    if (session is OneTimeTokenSession) {
      val request = OneTimeTokenRequest(getServerUri(), oneTimeToken)
      return execute(
        request.endpoint.getHost(),
        request.getUrl(),
        request.method(),
        request.getBody(),
        request.getParams(),
        OneTimeTokenResponseHandler(ProtocolMapper.instance()),
        OneTimeTokenResponse::class,
        request.getHeaders(),
      ).first
    } else {
      // Thrown for any other session type before any request is made.
      throw IllegalArgumentException(decryptString(1758041910 - 57212, -1758041910 - -53986, stringKey))
    }
  }

  /**
   * Being reified lets TResp::class pass the caller's response class to execute at runtime; one
   * GenericResponseHandler serves every response type.
   */
  private inline fun <reified TResp : Any> requestTyped(request: ProtocolRequest): TResp {
    return try {
      execute(
        request.endpoint.getHost(),
        request.getUrl(),
        request.method(),
        request.getBody(),
        request.getParams(),
        GenericResponseHandler(ProtocolMapper.instance()),
        TResp::class,
        request.getHeaders(),
      ).first
    } catch (e: ErrorHttpResponseException) {
      when (e.responseCode) {
        404 -> throw NotFoundException(e.presentableMessage, e)
        else -> throw unwrapException(e)
      }
    }
  }

  /**
   * Returns its argument unchanged, so a non-404 error reaches callers as the original
   * ErrorHttpResponseException. Every error path calls it, which gives one place to change that
   * mapping.
   */
  private fun unwrapException(e: Exception): Exception {
    return e
  }

  /**
   * Private and shared by all instances; its table and cache are built once, when the class is
   * initialized.
   */
  private companion object {
    /**
     * Holds 17 encoded entries filled by the init block below.
     */
    private val stringTable: Array<String?>
    /**
     * Stays null per slot until decryptString decodes that slot.
     */
    private val stringCache: Array<String?>

    // Builds the encoded string table from its length-prefixed chunks
    init {
      // The table has a fixed size of 17, so the two data blocks together must yield no more than
      // 17 chunks.
      val decoded = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var dataLength = data.length
      // '\r'.code is 13: the first chunk's length is preset here, and every later chunk takes its
      // length from a single prefix character.
      var chunkLength = '\r'.code
      // Starts at -1 so the increment at the top of the loop lands on 0. With length 13, the first
      // chunk covers chars 0 to 12, the next length prefix sits at 13, and its text starts at 14.
      var offset = -1
      var key = 3
      var secondPass = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var pos = 0
        do {
          // The mask cycles through seven values by position, so equal characters decode
          // differently depending on where they fall.
          val mask = when (pos % 7) {
            0 -> 113
            1 -> 109
            2 -> 10
            3 -> 11
            4 -> 46
            5 -> 18
            else -> 10
          }
          // Each character is XORed with the pass key combined with the position mask, so the same
          // position decodes differently in the two passes.
          chars[pos] = (chars[pos].code xor (key xor mask)).toChar()
          pos++
        } while (pos < chars.size)
        // Chunks are stored in the order they are read, which fixes the slot each string occupies.
        decoded[count++] = String(chars).intern()
        offset += chunkLength
        // More data remains in the current block, so the character at offset is read as the next
        // chunk's length.
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        // The flag ends the loop after the second block; without it the reset below would repeat
        // forever.
        if (secondPass) {
          break
        }
        // Switches to the second block with its own first-chunk length ('6'.code is 54) and key,
        // and resets offset so its first chunk also starts at 0.
        data = ""
        dataLength = data.length
        chunkLength = '6'.code
        offset = -1
        key = 76
        secondPass = true
      }
      stringTable = decoded
      stringCache = arrayOfNulls(17)
    }

    // Decodes an entry of the string table once and caches the result
    private fun decryptString(index: Int, keySeed: Int, salt: Int): String {
      // Folds the caller's index, the salt and a constant into the low 16 bits. Both arrays have
      // 17 slots, so the caller's values must combine to a number from 0 to 16.
      val slot = (index xor salt xor 0x7e73) and 0xffff
      // Each slot is decoded only on its first request; later calls return the cached string.
      if (stringCache[slot] == null) {
        val chars = stringTable[slot]!!.toCharArray()
        // A 256-entry table chooses the shift from the low byte of the entry's first character.
        val shift = when (chars[0].code and 0xff) {
          0 -> 180
          1 -> 185
          2 -> 68
          3 -> 18
          4 -> 208
          5 -> 133
          6 -> 202
          7 -> 51
          8 -> 136
          9 -> 10
          10 -> 97
          11 -> 225
          12 -> 13
          13 -> 132
          14 -> 234
          15 -> 138
          16 -> 129
          17 -> 244
          18 -> 158
          19 -> 193
          20 -> 223
          21 -> 205
          22 -> 172
          23 -> 221
          24 -> 229
          25 -> 100
          26 -> 212
          27 -> 34
          28 -> 191
          29 -> 219
          30 -> 54
          31 -> 203
          32 -> 222
          33 -> 81
          34 -> 198
          35 -> 127
          36 -> 197
          37 -> 11
          38 -> 113
          39 -> 94
          40 -> 22
          41 -> 79
          42 -> 55
          43 -> 1
          44 -> 115
          45 -> 88
          46 -> 162
          47 -> 62
          48 -> 163
          49 -> 66
          50 -> 148
          51 -> 71
          52 -> 24
          53 -> 30
          54 -> 122
          55 -> 26
          56 -> 176
          57 -> 236
          58 -> 48
          59 -> 43
          60 -> 154
          61 -> 0
          62 -> 199
          63 -> 200
          64 -> 192
          65 -> 105
          66 -> 76
          67 -> 87
          68 -> 93
          69 -> 224
          70 -> 145
          71 -> 90
          72 -> 220
          73 -> 5
          74 -> 39
          75 -> 107
          76 -> 237
          77 -> 233
          78 -> 17
          79 -> 195
          80 -> 61
          81 -> 190
          82 -> 186
          83 -> 238
          84 -> 123
          85 -> 120
          86 -> 155
          87 -> 254
          88 -> 4
          89 -> 32
          90 -> 250
          91 -> 58
          92 -> 38
          93 -> 161
          94 -> 165
          95 -> 226
          96 -> 227
          97 -> 56
          98 -> 6
          99 -> 16
          100 -> 73
          101 -> 31
          102 -> 245
          103 -> 217
          104 -> 255
          105 -> 102
          106 -> 213
          107 -> 179
          108 -> 104
          109 -> 111
          110 -> 139
          111 -> 45
          112 -> 65
          113 -> 75
          114 -> 216
          115 -> 112
          116 -> 160
          117 -> 80
          118 -> 166
          119 -> 2
          120 -> 42
          121 -> 187
          122 -> 77
          123 -> 29
          124 -> 144
          125 -> 206
          126 -> 37
          127 -> 181
          128 -> 101
          129 -> 20
          130 -> 194
          131 -> 82
          132 -> 241
          133 -> 183
          134 -> 117
          135 -> 53
          136 -> 167
          137 -> 83
          138 -> 78
          139 -> 103
          140 -> 252
          141 -> 253
          142 -> 184
          143 -> 3
          144 -> 131
          145 -> 41
          146 -> 174
          147 -> 243
          148 -> 85
          149 -> 28
          150 -> 121
          151 -> 204
          152 -> 173
          153 -> 19
          154 -> 141
          155 -> 86
          156 -> 46
          157 -> 149
          158 -> 232
          159 -> 23
          160 -> 47
          161 -> 143
          162 -> 171
          163 -> 215
          164 -> 91
          165 -> 242
          166 -> 35
          167 -> 137
          168 -> 230
          169 -> 52
          170 -> 130
          171 -> 153
          172 -> 21
          173 -> 170
          174 -> 63
          175 -> 218
          176 -> 126
          177 -> 134
          178 -> 106
          179 -> 27
          180 -> 209
          181 -> 182
          182 -> 36
          183 -> 177
          184 -> 159
          185 -> 74
          186 -> 40
          187 -> 44
          188 -> 151
          189 -> 156
          190 -> 57
          191 -> 211
          192 -> 175
          193 -> 128
          194 -> 89
          195 -> 124
          196 -> 157
          197 -> 210
          198 -> 164
          199 -> 249
          200 -> 246
          201 -> 114
          202 -> 69
          203 -> 201
          204 -> 8
          205 -> 168
          206 -> 110
          207 -> 50
          208 -> 140
          209 -> 15
          210 -> 248
          211 -> 95
          212 -> 98
          213 -> 108
          214 -> 72
          215 -> 239
          216 -> 109
          217 -> 125
          218 -> 70
          219 -> 152
          220 -> 14
          221 -> 33
          222 -> 92
          223 -> 142
          224 -> 231
          225 -> 84
          226 -> 12
          227 -> 189
          228 -> 196
          229 -> 247
          230 -> 235
          231 -> 67
          232 -> 64
          233 -> 116
          234 -> 169
          235 -> 25
          236 -> 147
          237 -> 96
          238 -> 9
          239 -> 146
          240 -> 7
          241 -> 214
          242 -> 228
          243 -> 188
          244 -> 59
          245 -> 150
          246 -> 118
          247 -> 207
          248 -> 49
          249 -> 240
          250 -> 119
          251 -> 60
          252 -> 135
          253 -> 99
          254 -> 251
          else -> 178
        }
        // The low byte of this mix seeds the even positions and its second byte seeds the odd
        // ones.
        val mixed = keySeed xor salt
        // Subtracting the shift wraps into 0 to 255; for example, a low byte of 10 with shift 20
        // gives -10, then 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions each use their own key. After each character, that key is rotated
        // right by 3 within 8 bits and XORed with the decoded character; a key of 1 rotates to 32.
        // Each output therefore depends on every earlier character of the same parity.
        for (pos in chars.indices) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          } else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        // Stores the interned result, so repeated lookups return the same String instance.
        stringCache[slot] = String(chars).intern()
      }
      // Non-null here because the branch above filled any empty slot.
      return stringCache[slot]!!
    }
  }
}
