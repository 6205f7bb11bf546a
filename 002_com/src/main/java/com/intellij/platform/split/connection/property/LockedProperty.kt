/*
 * Holds a connection state behind a reentrant lock and publishes each accepted write through a
 * signal, offering it both as an rd reactive property and as a coroutine flow. Writes go through
 * trySetValue, which under strict consistency lets only some kinds of state replace others and
 * throws on many of the rest, and through setIfChanged, which in strict mode replaces only the
 * initial or closed state. The signal fires after the lock is released, while advise reads the
 * current value and subscribes under the lock, so a write through trySetValue cannot fall between
 * those two steps. Error texts come from an encoded string table in the companion, decoded on
 * first use and cached by index.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.rd.IPropertyViewWithFlow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import kotlinx.coroutines.flow.Flow

internal class LockedProperty : IProperty<ConnectionState>, IPropertyViewWithFlow<ConnectionState> {
  /**
   * Guards every write to _value and is held during advise; trySetValue may be called while it is
   * already held, which ReentrantLock allows for the owning thread.
   */
  private val lock = ReentrantLock()

  /**
   * Starts in ConnectingState, and reset puts it back there.
   */
  private var _value: ConnectionState = ConnectingState

  /**
   * Fired only outside the lock, after a write has been accepted or by the value setter.
   */
  private val changed = Signal<ConnectionState>()

  /**
   * The block runs only when assertConnectionStateConsistency returns false and setIfChanged
   * accepts newValue; otherwise neither the write nor the block happens.
   */
  fun setAndRun(newValue: ConnectionState, block: () -> Unit) {
    if (!assertConnectionStateConsistency()) {
      if (!setIfChanged(newValue)) return
      block()
    }
  }

  /**
   * The strict flag is read once before locking, so both the check and the return path use the
   * same mode. In non-strict mode nothing is written and nothing fires; the result only says
   * whether the current state is ConnectingState.
   */
  fun setIfChanged(newValue: ConnectionState): Boolean {
    val strict = hasStrictConnectionStateConsistency()
    val result = lock.withLock {
      var result = value == ConnectingState
      if (strict) {
        // Only the initial or the closed state may be replaced here.
        if (!result) result = value == ClosedValue
        // Re-enters the lock this thread already holds; trySetValue may still reject or throw, and
        // then no signal fires.
        if (result) result = trySetValue(newValue)
      }
      result
    }
    if (!strict) return result
    if (!result) return false
    this.changed.fire(newValue)
    return true
  }

  /**
   * Delegates to the value setter, so the same consistency checks and signal apply.
   */
  override fun set(newValue: ConnectionState) {
    this.run { value = newValue }
  }

  /**
   * The getter reads _value without the lock. When assertConnectionStateConsistency returns true,
   * the setter skips trySetValue and fires newValue without storing it.
   */
  override var value: ConnectionState
    get() = this._value
    set(newValue) {
      if (!assertConnectionStateConsistency()) {
        if (!this.trySetValue(newValue)) return
      }
      this.changed.fire(newValue)
    }

  /**
   * Returns true only when _value was replaced. In non-strict mode any different value is stored.
   * In strict mode the current kind decides: a failure, connected or active state is never
   * replaced here, and the new kind picks between throwing and returning false.
   */
  internal fun trySetValue(newValue: ConnectionState): Boolean {
    val strict = hasStrictConnectionStateConsistency()
    // Passed as the key to every decryptString call below, together with each call's id and salt.
    val stringKey = 51903386342492L.toInt()
    return lock.withLock {
      // A return inside withLock leaves trySetValue, and withLock still releases the lock on the
      // way out.
      if (!strict) return (_value != newValue).also { if (it) _value = newValue }
      // State is the same
      if (_value == newValue) return false
      // A move back to the connecting state always throws in strict mode, whatever the current
      // state.
      if (newValue == ConnectingState) {
        error(decryptString(1293398760 + 20637, -1293398760 - 43403, stringKey) + _value +
              decryptString(1293398760 + 20634, 1293398760 + 38970, stringKey))
      }
      if (_value is ConnectionFailure) {
        when (newValue) {
          is ConnectingState -> error(decryptString(1293398760 + 20635, 1293398760 + 37372, stringKey))
          is ConnectionFailure, is ActiveValue -> {}
          is ConnectedValue -> error(decryptString(1293398760 + 20632, -1293398760 - 34930, stringKey) + _value +
                                     decryptString(1293398760 + 20633, 1293398760 + 41457, stringKey) + newValue)
          is ClosedValue -> error(decryptString(1293398760 + 20646, 1293398760 + 37708, stringKey) + _value +
                                  decryptString(1293398760 + 20647, 1293398760 + 49717, stringKey) + newValue)
        }
        // Reached for the kinds the when above lets through, so even those leave _value unchanged.
        // For example, a failure followed by an ActiveValue returns false.
        return false
      }
      if (_value is ConnectedValue) {
        when (newValue) {
          is ConnectingState -> error(decryptString(1293398760 + 20644, -1293398760 - 43693, stringKey))
          is ConnectionFailure -> error(decryptString(1293398760 + 20646, 1293398760 + 37708, stringKey) + _value +
                                        decryptString(1293398760 + 20647, 1293398760 + 49717, stringKey) + newValue)
          is ActiveValue, is ConnectedValue -> {}
          is ClosedValue -> error(decryptString(1293398760 + 20646, 1293398760 + 37708, stringKey) + _value +
                                  decryptString(1293398760 + 20647, 1293398760 + 49717, stringKey) + newValue)
        }
        // Same rule for a connected state: ActiveValue or ConnectedValue gives false with no
        // write, and the other kinds throw.
        return false
      }
      if (_value is ActiveValue) {
        when (newValue) {
          is ConnectingState -> error(decryptString(1293398760 + 20644, -1293398760 - 43693, stringKey))
          is ConnectionFailure, is ClosedValue, is ConnectedValue ->
            error(decryptString(1293398760 + 20646, 1293398760 + 37708, stringKey) + _value +
                  decryptString(1293398760 + 20647, 1293398760 + 49717, stringKey) + newValue)
          is ActiveValue -> {}
        }
        // From an active state only another ActiveValue avoids an error, and it is still not
        // stored.
        return false
      }
      // Only reached when the current state is none of the three kinds checked above, such as
      // ConnectingState or ClosedValue.
      _value = newValue
      true
    }
  }

  /**
   * Writes under the lock but skips the transition checks and fires no signal, so subscribers do
   * not see the reset.
   */
  fun reset() = lock.withLock { _value = ConnectingState }

  override val change: ISource<ConnectionState>
    get() = this.changed

  /**
   * Each call wraps this property in a new LockedPropertyFlow.
   */
  override fun asFlow(): Flow<ConnectionState> = LockedPropertyFlow(this)

  override fun advise(lifetime: Lifetime, handler: (ConnectionState) -> Unit) {
    // A dead lifetime gets neither the current value nor a subscription.
    if (!lifetime.isAlive) return
    lock.withLock {
      // The handler runs while the lock is held, so a write it makes from the same thread
      // re-enters the lock rather than blocking.
      handler(value)
      change.advise(lifetime, handler)
    }
  }

  companion object {
    // Whether the state is still connecting or connected, and whether it is connected.
    fun isActive(property: LockedProperty): Boolean = property.value.let { it == ConnectingState || it == ConnectedState }

    /**
     * Compares by equality against ConnectedState, so other connected values do not count.
     */
    fun isConnected(property: LockedProperty): Boolean = property.value == ConnectedState

    /**
     * Filled once in init with 13 encoded entries, indexed by decryptString.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Lazy cache parallel to encryptedStrings; a null slot means that entry has not been decoded
     * yet.
     */
    private val decryptedStrings: Array<String?>

    // Builds the table of encrypted string entries.
    init {
      val strings = arrayOfNulls<String>(13)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var offset = -1
      var dataKey = 74
      var lastBlock = false
      // Decodes chunk by chunk. After each chunk, the character at the next offset gives the
      // length of the following chunk. When a block runs out, the loop switches once to a second
      // block with its own key and stops after that.
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var i = 0
        do {
          // The mask cycles through seven values by position and is XORed with the block key, so
          // equal characters at different positions decode differently.
          val mask = when (i % 7) {
            0 -> 9
            1 -> 85
            2 -> 87
            3 -> 125
            4 -> 30
            5 -> 90
            else -> 54
          }
          chars[i] = (chars[i].code xor (dataKey xor mask)).toChar()
          i++
        }
        while (i < chars.size)
        // Each chunk fills the next slot; more than 13 chunks would run past the array.
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        if (lastBlock) break
        data = ""
        dataLength = data.length
        chunkLength = 8
        offset = -1
        dataKey = 124
        lastBlock = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(13)
    }

    // Decodes an entry of the encrypted string table and caches the result.
    private fun decryptString(id: Int, salt: Int, key: Int): String {
      // Keeps only the low 16 bits of the mixed id; the result must fall below 13 or the table
      // lookup fails.
      val index = (id xor key xor 0xffffd7da.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first character's low byte selects a shift from a fixed table; both decoding keys
        // are reduced by it.
        val shift = when (chars[0].code and 0xff) {
          0 -> 171
          1 -> 10
          2 -> 210
          3 -> 107
          4 -> 191
          5 -> 114
          6 -> 142
          7 -> 6
          8 -> 93
          9 -> 9
          10 -> 149
          11 -> 77
          12 -> 39
          13 -> 105
          14 -> 225
          15 -> 69
          16 -> 165
          17 -> 218
          18 -> 12
          19 -> 87
          20 -> 20
          21 -> 146
          22 -> 71
          23 -> 64
          24 -> 100
          25 -> 18
          26 -> 42
          27 -> 144
          28 -> 175
          29 -> 158
          30 -> 178
          31 -> 27
          32 -> 166
          33 -> 250
          34 -> 112
          35 -> 131
          36 -> 57
          37 -> 30
          38 -> 155
          39 -> 3
          40 -> 83
          41 -> 26
          42 -> 147
          43 -> 139
          44 -> 140
          45 -> 222
          46 -> 232
          47 -> 167
          48 -> 79
          49 -> 154
          50 -> 162
          51 -> 190
          52 -> 121
          53 -> 244
          54 -> 126
          55 -> 216
          56 -> 128
          57 -> 28
          58 -> 168
          59 -> 59
          60 -> 0
          61 -> 133
          62 -> 60
          63 -> 125
          64 -> 143
          65 -> 118
          66 -> 119
          67 -> 169
          68 -> 221
          69 -> 203
          70 -> 181
          71 -> 248
          72 -> 192
          73 -> 214
          74 -> 176
          75 -> 231
          76 -> 5
          77 -> 67
          78 -> 202
          79 -> 186
          80 -> 50
          81 -> 138
          82 -> 45
          83 -> 113
          84 -> 102
          85 -> 95
          86 -> 11
          87 -> 157
          88 -> 84
          89 -> 120
          90 -> 19
          91 -> 245
          92 -> 32
          93 -> 49
          94 -> 29
          95 -> 136
          96 -> 73
          97 -> 180
          98 -> 104
          99 -> 40
          100 -> 103
          101 -> 206
          102 -> 2
          103 -> 43
          104 -> 160
          105 -> 94
          106 -> 239
          107 -> 227
          108 -> 55
          109 -> 152
          110 -> 117
          111 -> 242
          112 -> 89
          113 -> 194
          114 -> 63
          115 -> 97
          116 -> 164
          117 -> 240
          118 -> 53
          119 -> 68
          120 -> 38
          121 -> 229
          122 -> 195
          123 -> 219
          124 -> 54
          125 -> 234
          126 -> 74
          127 -> 205
          128 -> 33
          129 -> 86
          130 -> 255
          131 -> 172
          132 -> 230
          133 -> 56
          134 -> 204
          135 -> 115
          136 -> 22
          137 -> 46
          138 -> 185
          139 -> 15
          140 -> 129
          141 -> 78
          142 -> 137
          143 -> 187
          144 -> 213
          145 -> 88
          146 -> 85
          147 -> 90
          148 -> 151
          149 -> 101
          150 -> 70
          151 -> 23
          152 -> 197
          153 -> 193
          154 -> 161
          155 -> 209
          156 -> 41
          157 -> 35
          158 -> 163
          159 -> 173
          160 -> 17
          161 -> 236
          162 -> 4
          163 -> 201
          164 -> 208
          165 -> 188
          166 -> 106
          167 -> 251
          168 -> 13
          169 -> 226
          170 -> 24
          171 -> 61
          172 -> 254
          173 -> 98
          174 -> 196
          175 -> 124
          176 -> 82
          177 -> 174
          178 -> 14
          179 -> 99
          180 -> 184
          181 -> 148
          182 -> 108
          183 -> 72
          184 -> 145
          185 -> 224
          186 -> 189
          187 -> 16
          188 -> 58
          189 -> 243
          190 -> 65
          191 -> 215
          192 -> 37
          193 -> 51
          194 -> 91
          195 -> 110
          196 -> 156
          197 -> 182
          198 -> 76
          199 -> 81
          200 -> 34
          201 -> 247
          202 -> 80
          203 -> 228
          204 -> 48
          205 -> 44
          206 -> 111
          207 -> 31
          208 -> 159
          209 -> 36
          210 -> 170
          211 -> 122
          212 -> 200
          213 -> 52
          214 -> 135
          215 -> 246
          216 -> 130
          217 -> 75
          218 -> 177
          219 -> 235
          220 -> 47
          221 -> 183
          222 -> 141
          223 -> 179
          224 -> 253
          225 -> 123
          226 -> 8
          227 -> 66
          228 -> 198
          229 -> 109
          230 -> 21
          231 -> 7
          232 -> 252
          233 -> 207
          234 -> 249
          235 -> 92
          236 -> 153
          237 -> 211
          238 -> 223
          239 -> 134
          240 -> 212
          241 -> 150
          242 -> 233
          243 -> 62
          244 -> 1
          245 -> 127
          246 -> 132
          247 -> 199
          248 -> 241
          249 -> 220
          250 -> 237
          251 -> 116
          252 -> 25
          253 -> 96
          254 -> 217
          else -> 238
        }
        // The even key comes from the low byte and the odd key from the second byte of salt XOR
        // key, each wrapped into 0 to 255. For example, a low byte of 10 and a shift of 30 gives
        // -20, which becomes 236.
        val mixed = salt xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each use a key is rotated right by 3
        // within eight bits and mixed with the decoded character, so characters must be decoded in
        // order from index 0.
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
        // Interned and cached, so later calls with an id that maps to the same index return the
        // same instance without decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
