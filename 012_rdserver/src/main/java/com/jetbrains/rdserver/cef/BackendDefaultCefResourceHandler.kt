/*
 * Serves Chromium Embedded Framework resource requests by replaying each one over a java.net URL
 * connection and streaming the reply back into CEF. processRequest opens the connection, copies
 * the request headers and, for HTTP, sets the method, turns off redirects and writes any POST
 * body. CEF then calls getResponseHeaders for the status, MIME type and length, and calls
 * readResponse repeatedly for the body. All of these callbacks share the one connection field, and
 * cancel closes its input stream. Debug log messages come from a companion table that decodes each
 * entry on first use and caches it.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.cef.asByteArray
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import org.cef.callback.CefCallback
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

/**
 * Used only for debug messages when an I/O step fails.
 */
private val LOG = logger<BackendDefaultCefResourceHandler>()

/**
 * An instance holds one request's connection, so a second processRequest call on it replaces the
 * connection that the later callbacks read.
 */
class BackendDefaultCefResourceHandler : CefResourceHandler {
  // getResponseHeaders and readResponse use this without checking it, so they rely on
  // processRequest having assigned it first.
  private lateinit var connection: URLConnection

  private companion object {
    // Encoded string constants, unpacked from two packed segments
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(17).also { table ->
      val count = unpackSegment("", 7, 29, table, 0)
      unpackSegment("", 8, 31, table, count)
    }
    /**
     * Parallel to encodedStrings and indexed by the same slot; a null entry means not yet decoded.
     */
    private val decodedStrings = arrayOfNulls<String>(17)

    // Each segment is a run of chunks; every chunk after the first is prefixed by its length
    private fun unpackSegment(packed: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
      // Returns the index after the last slot written, which the caller uses as the next start.
      var count = start
      var chunkLength = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          // j restarts at 0 for each chunk, so the key cycles every 7 characters; for example j =
          // 8 gives 8 % 7 = 1, and with mask 29 the XOR key is 29 xor 69 = 88.
          chars[j] = (chars[j].code xor (mask xor charMask(j))).toChar()
        }
        table[count++] = String(chars).intern()
        position += chunkLength
        if (position >= packed.length) break
        // The length is a whole character code, so a chunk may be up to 65535 characters long.
        chunkLength = packed[position].code
        position++
      }
      return count
    }

    private fun charMask(position: Int): Int = when (position % 7) {
      0 -> 105
      1 -> 69
      2 -> 31
      3 -> 24
      4 -> 41
      5 -> 52
      else -> 127
    }

    // Decodes a table entry on first use and caches the result
    private fun decodeString(selector: Int, seed: Int, methodKey: Int): String {
      // Only the low 16 bits are kept, and the result must fall in 0..16 or the array access
      // throws.
      val slot = (selector xor methodKey xor 0x1c42) and 0xffff
      var decoded = decodedStrings[slot]
      if (decoded == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first character picks an offset that is subtracted from both
        // starting keys.
        val offset = substitution(chars[0].code and 0xff)
        val mixed = seed xor methodKey
        // Even positions start from the low byte of seed xor methodKey and odd positions from the
        // next byte; a negative result wraps, so 10 minus offset 20 gives 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and XORed with the character just
            // decoded, so each key depends on the earlier characters of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decoded = String(chars).intern()
        decodedStrings[slot] = decoded
      }
      return decoded
    }

    /**
     * Any value outside 0..254, including 255, takes the else branch.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 104; 1 -> 189; 2 -> 254; 3 -> 23; 4 -> 128; 5 -> 149; 6 -> 36; 7 -> 197
      8 -> 70; 9 -> 182; 10 -> 111; 11 -> 77; 12 -> 135; 13 -> 97; 14 -> 137; 15 -> 108
      16 -> 220; 17 -> 227; 18 -> 44; 19 -> 234; 20 -> 43; 21 -> 207; 22 -> 242; 23 -> 184
      24 -> 37; 25 -> 1; 26 -> 134; 27 -> 75; 28 -> 247; 29 -> 171; 30 -> 96; 31 -> 103
      32 -> 174; 33 -> 193; 34 -> 143; 35 -> 82; 36 -> 141; 37 -> 38; 38 -> 87; 39 -> 73
      40 -> 195; 41 -> 21; 42 -> 170; 43 -> 180; 44 -> 40; 45 -> 152; 46 -> 80; 47 -> 163
      48 -> 121; 49 -> 215; 50 -> 18; 51 -> 68; 52 -> 6; 53 -> 142; 54 -> 13; 55 -> 199
      56 -> 139; 57 -> 48; 58 -> 155; 59 -> 208; 60 -> 179; 61 -> 240; 62 -> 183; 63 -> 219
      64 -> 188; 65 -> 158; 66 -> 153; 67 -> 81; 68 -> 51; 69 -> 216; 70 -> 69; 71 -> 91
      72 -> 214; 73 -> 167; 74 -> 204; 75 -> 223; 76 -> 5; 77 -> 248; 78 -> 176; 79 -> 114
      80 -> 125; 81 -> 88; 82 -> 165; 83 -> 228; 84 -> 190; 85 -> 72; 86 -> 236; 87 -> 140
      88 -> 124; 89 -> 53; 90 -> 107; 91 -> 78; 92 -> 172; 93 -> 224; 94 -> 222; 95 -> 106
      96 -> 99; 97 -> 147; 98 -> 131; 99 -> 62; 100 -> 58; 101 -> 85; 102 -> 52; 103 -> 24
      104 -> 169; 105 -> 231; 106 -> 94; 107 -> 213; 108 -> 110; 109 -> 209; 110 -> 150; 111 -> 211
      112 -> 250; 113 -> 22; 114 -> 20; 115 -> 162; 116 -> 200; 117 -> 49; 118 -> 27; 119 -> 39
      120 -> 154; 121 -> 225; 122 -> 45; 123 -> 54; 124 -> 14; 125 -> 244; 126 -> 201; 127 -> 2
      128 -> 57; 129 -> 191; 130 -> 221; 131 -> 35; 132 -> 198; 133 -> 210; 134 -> 186; 135 -> 145
      136 -> 113; 137 -> 168; 138 -> 8; 139 -> 100; 140 -> 253; 141 -> 25; 142 -> 93; 143 -> 181
      144 -> 41; 145 -> 230; 146 -> 161; 147 -> 117; 148 -> 119; 149 -> 30; 150 -> 255; 151 -> 146
      152 -> 109; 153 -> 7; 154 -> 63; 155 -> 232; 156 -> 74; 157 -> 148; 158 -> 10; 159 -> 233
      160 -> 120; 161 -> 185; 162 -> 64; 163 -> 28; 164 -> 26; 165 -> 160; 166 -> 66; 167 -> 175
      168 -> 151; 169 -> 241; 170 -> 205; 171 -> 92; 172 -> 249; 173 -> 122; 174 -> 90; 175 -> 177
      176 -> 56; 177 -> 60; 178 -> 31; 179 -> 89; 180 -> 67; 181 -> 251; 182 -> 118; 183 -> 252
      184 -> 239; 185 -> 202; 186 -> 203; 187 -> 237; 188 -> 218; 189 -> 4; 190 -> 206; 191 -> 164
      192 -> 33; 193 -> 50; 194 -> 136; 195 -> 166; 196 -> 65; 197 -> 11; 198 -> 17; 199 -> 0
      200 -> 178; 201 -> 133; 202 -> 32; 203 -> 12; 204 -> 102; 205 -> 127; 206 -> 84; 207 -> 71
      208 -> 245; 209 -> 129; 210 -> 196; 211 -> 187; 212 -> 173; 213 -> 42; 214 -> 9; 215 -> 192
      216 -> 246; 217 -> 105; 218 -> 212; 219 -> 34; 220 -> 79; 221 -> 95; 222 -> 238; 223 -> 101
      224 -> 61; 225 -> 217; 226 -> 243; 227 -> 112; 228 -> 76; 229 -> 132; 230 -> 138; 231 -> 55
      232 -> 235; 233 -> 16; 234 -> 194; 235 -> 83; 236 -> 3; 237 -> 86; 238 -> 29; 239 -> 157
      240 -> 226; 241 -> 98; 242 -> 144; 243 -> 19; 244 -> 47; 245 -> 15; 246 -> 130; 247 -> 116
      248 -> 126; 249 -> 115; 250 -> 123; 251 -> 159; 252 -> 46; 253 -> 59; 254 -> 156
      else -> 229
    }
  }

  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    try {
      // openConnection does not connect, so the header properties below can still be set.
      this.connection = URL(request.url).openConnection()
      val headers = HashMap<String, String>()
      request.getHeaderMap(headers)
      for ((key, value) in headers) {
        this.connection.setRequestProperty(key, value)
      }
      (this.connection as? HttpURLConnection)?.apply {
        // With redirects off, getResponseHeaders reports the redirect response's own status and
        // headers.
        this.instanceFollowRedirects = false
        this.requestMethod = request.method
        val postData = request.postData.asByteArray()
        if (postData != null) {
          this.doOutput = true
          // Writing the body connects, and use closes the stream once the bytes are written.
          this.outputStream.buffered().use { it.write(postData) }
        }
      }
    } catch (e: IOException) {
      LOG.debug(decodeString(1498261170 - 2044, -1498261170 - 11845, 112422267224818L.toInt()) + request.url, e)
      // Returning false leaves callback.Continue uncalled, so CEF gets no headers for this
      // request.
      return false
    }
    // Tells CEF that it can now ask for the response headers.
    callback.Continue()
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLength: IntRef, redirectUrl: StringRef) {
    // HttpURLConnection lists the status line under a null key, which is skipped; repeated headers
    // are joined with ", ".
    for ((key, value) in this.connection.headerFields) {
      if (key != null) response.setHeaderByName(key, value.joinToString(), true)
    }
    // A connection that is not HTTP reports 200, and an HTTP response code that cannot be read
    // gives -1.
    val status = (this.connection as? HttpURLConnection)?.let {
      try {
        it.responseCode
      } catch (e: IOException) {
        LOG.debug(decodeString(-1455219058, -1455196207, 134104603624135L.toInt()), e)
        -1
      }
    } ?: HttpURLConnection.HTTP_OK
    response.status = status
    // For example, "text/html; charset=UTF-8" becomes "text/html"; this is null when the server
    // sends no Content-Type.
    response.mimeType = this.connection.contentType?.substringBefore(';')
    // This is -1 when the length is unknown.
    responseLength.set(this.connection.contentLength)
  }

  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    try {
      val read = connection.getInputStream().read(dataOut, 0, bytesToRead)
      // A read of -1 at end of stream, 0, or an I/O error all return false, which ends the body.
      if (read > 0) {
        bytesRead.set(read)
        return true
      }
    }
    catch (e: IOException) {
      LOG.debug(decodeString(-833397136, -833415814, 78326485172770L.toInt()), e)
    }
    return false
  }

  override fun cancel() {
    // cancel can arrive before processRequest has assigned the connection.
    if (::connection.isInitialized) {
      // Any IOException from opening or closing the stream is ignored, because the request is
      // being dropped anyway.
      try { connection.getInputStream().close() } catch (ignored: IOException) {}
    }
  }
}
