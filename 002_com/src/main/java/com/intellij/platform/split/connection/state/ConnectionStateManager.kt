/*
 * Runs a connection-state machine on coroutine flows. publishState puts each requested state into
 * an event flow. A collector launched at construction checks each request against the transition
 * table and, if it is accepted, emits it into the state flow. A second collector passes every
 * value that reaches the state flow to the subclass hook afterUpdateState, while states and
 * firstState give read access. The state flow replays one value and is seeded with NotConnected,
 * so first() on it returns at once. Subclasses supply the log tag, the post-update hook and
 * terminate, and the companion holds a lazily filled string table used for log and error texts.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.thisLogger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Both collectors are launched on scope in init, so they run only while scope is active; if scope
 * is already cancelled, no request is ever checked.
 */
abstract class ConnectionStateManager(
  protected val scope: CoroutineScope
) {
  /**
   * The tryEmit seed succeeds without suspending because the replay slot is free and no subscriber
   * exists yet, so first() never waits.
   */
  protected val stateFlow: MutableSharedFlow<ConnectionStateKind> = MutableSharedFlow<ConnectionStateKind>(REPLAY, extraBufferCapacity = EXTRA_BUFFER_CAPACITY).also { it.tryEmit(defaultState) }
  /**
   * Requests queue here so validation happens in one coroutine, one request at a time. If
   * publishState runs before the collector below has subscribed, only the most recent request
   * survives in the replay slot.
   */
  private val eventFlow: MutableSharedFlow<ConnectionStateKind> = MutableSharedFlow<ConnectionStateKind>(REPLAY, extraBufferCapacity = EXTRA_BUFFER_CAPACITY)

  init {
    // The collector finishes one request before taking the next, so the read of fromState and the
    // emit below cannot interleave with another request's check made here.
    scope.launch {
      eventFlow.collect { requestedState ->
        val fromState = stateFlow.first()
        if (isTransitionAllowed(fromState, requestedState)) {
          // A request that gets false is dropped without any message; an exception thrown by the
          // check leaves this collect loop and the coroutine launched for it.
          stateFlow.emit(requestedState)
        }
      }
    }

    scope.launch {
      // Through replay, this collector first receives the state current when it subscribes, which
      // is the NotConnected seed unless a request was already accepted. It then receives each
      // accepted state in order.
      stateFlow.collect {
        afterUpdateState(it)
      }
    }
  }

  /**
   * Prefix placed before the debug messages built in publishState and isTransitionAllowed.
   */
  abstract val logTag: String

  /**
   * Called from the second collector in init for each delivered state, one at a time. A slow
   * implementation delays later deliveries, and once 10 extra values are pending, the emit in the
   * first collector suspends.
   */
  abstract suspend fun afterUpdateState(state: ConnectionStateKind)

  /**
   * Read-only view of the same flow; a new collector gets the current state first and then each
   * accepted change.
   */
  val states: SharedFlow<ConnectionStateKind>
    get() = stateFlow.asSharedFlow()

  /**
   * Only queues the request, so returning does not mean the state changed; acceptance happens
   * later in the collector launched in init.
   */
  suspend fun publishState(state: ConnectionStateKind) {
    logger.debug { "$logTag${decodeString(-2088705041, 2088709202, 2088726564)}$state" }
    eventFlow.emit(state)
  }


  /**
   * May not yet reflect a request just passed to publishState, since that request is checked
   * asynchronously.
   */
  suspend fun firstState(): ConnectionStateKind = stateFlow.first()

  // Decides whether moving from currentState to newState is accepted
  private fun isTransitionAllowed(currentState: ConnectionStateKind, newState: ConnectionStateKind) : Boolean {
    logger.debug { "$logTag${decodeString(-216440445, -216441911, 216461899)}$currentState${decodeString(-216440446, 216437877, 216461899)}$newState" }
    // A result of true emits the new state, and false drops it. reportUnexpectedTransition logs an
    // error yet returns true, and the throw helpers end the check with an exception. Any request
    // for NotConnected throws, and a repeat of the current state is ignored, except NotConnected
    // to NotConnected, which throws. Terminated accepts nothing further. Example: from Faulted, a
    // Closed request logs an error and Closed becomes current.
    return when (currentState) {
      is ConnectionStateKind.NotConnected -> when (newState) {
        is ConnectionStateKind.NotConnected -> throwImpossibleTransition(currentState, newState)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected,
        is ConnectionStateKind.Faulted,
        is ConnectionStateKind.Closed,
        is ConnectionStateKind.Declined,
        is ConnectionStateKind.Terminated,
          -> reportUnexpectedTransition(currentState, newState)
      }

      is ConnectionStateKind.Connecting -> when (newState) {
        is ConnectionStateKind.NotConnected -> throwImpossibleTransition(currentState, newState)
        is ConnectionStateKind.Connecting -> false
        is ConnectionStateKind.Connected,
        is ConnectionStateKind.Faulted,
        is ConnectionStateKind.Closed,
        is ConnectionStateKind.Declined,
        is ConnectionStateKind.Terminated,
          -> true
      }

      is ConnectionStateKind.Connected -> when (newState) {
        is ConnectionStateKind.NotConnected -> throwImpossibleTransition(currentState, newState)
        is ConnectionStateKind.Connecting -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Connected -> false
        is ConnectionStateKind.Faulted,
        is ConnectionStateKind.Closed,
        is ConnectionStateKind.Declined,
        is ConnectionStateKind.Terminated,
          -> true
      }

      is ConnectionStateKind.Faulted -> when (newState) {
        is ConnectionStateKind.NotConnected -> throwImpossibleTransition(currentState, newState)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Faulted -> false
        is ConnectionStateKind.Closed -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Declined -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Terminated -> true
      }
      is ConnectionStateKind.Closed -> when (newState) {
        is ConnectionStateKind.NotConnected -> throwImpossibleTransition(currentState, newState)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Faulted -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Closed -> false
        is ConnectionStateKind.Declined -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Declined -> when (newState) {
        is ConnectionStateKind.NotConnected -> throwImpossibleTransition(currentState, newState)
        is ConnectionStateKind.Connecting -> true
        is ConnectionStateKind.Connected -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Faulted -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Closed -> reportUnexpectedTransition(currentState, newState)
        is ConnectionStateKind.Declined -> false
        is ConnectionStateKind.Terminated -> true
      }

      is ConnectionStateKind.Terminated -> when (newState) {
        is ConnectionStateKind.NotConnected,
        is ConnectionStateKind.Connecting,
        is ConnectionStateKind.Connected,
        is ConnectionStateKind.Faulted,
        is ConnectionStateKind.Closed,
        is ConnectionStateKind.Declined,
          -> throwTerminatedTransition(currentState, newState)
        is ConnectionStateKind.Terminated -> false
      }
    }
  }

  /**
   * The return type Nothing lets the call stand as a Boolean branch of the when; error() throws
   * IllegalStateException. This helper handles every request for NotConnected except from
   * Terminated, which has its own helper.
   */
  private fun throwImpossibleTransition(
    currentState: ConnectionStateKind,
    newState: ConnectionStateKind.NotConnected
  ): Nothing {
    error("${decodeString(1332033319, 1332042572, -1332042519)}$currentState${decodeString(1332033318, 1332028462, -1332042519)}$newState")
  }

  // Logs an unexpected transition but still lets it through
  private fun reportUnexpectedTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    logger.error("${decodeString(83273680, -83276703, -83282916)}$currentState${decodeString(83273683, 83277019, -83282916)}$newState")
    return true
  }

  /**
   * Used for every request other than Terminated once Terminated is current, so after that only a
   * repeated Terminated passes, and it is dropped because its branch returns false.
   */
  private fun throwTerminatedTransition(
    currentState: ConnectionStateKind.Terminated,
    newState: ConnectionStateKind
  ): Nothing {
    error("${decodeString(1358195359, 1358192982, -1358169774)}$currentState${decodeString(1358195357, 1358199189, -1358169774)}$newState")
  }

  /**
   * Nothing in this class calls it; what the exit code and message do is left to subclasses.
   */
  abstract suspend fun terminate(exitCode: Int, message: String?)

  companion object {

    // Encoded string table; entries are decoded on first use by decodeString
    private val encodedStrings: Array<String?> = unpackStrings()
    // Cache with the same 9 slots as encodedStrings; decodeString fills a slot on first use and
    // returns the stored value afterwards.
    private val decodedStrings: Array<String?> = arrayOfNulls(9)

    // Lives in the companion, so one logger serves every instance of every subclass.
    private val logger: Logger = thisLogger()

    // Declared in the companion, so it is initialised before any instance builds stateFlow.
    private val defaultState: ConnectionStateKind = ConnectionStateKind.NotConnected

    // REPLAY keeps the latest value for new collectors, and EXTRA_BUFFER_CAPACITY lets emitters
    // run up to 10 values ahead of the slowest collector before suspending.
    private const val REPLAY = 1
    private const val EXTRA_BUFFER_CAPACITY = 10

    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(9)
      // The count returned by the first call is the start slot for the second, so the two blobs
      // fill one contiguous run of slots.
      val count = unpackBlob("", 14, 98, strings, 0)
      unpackBlob("", 34, 101, strings, count)
      return strings
    }

    // Every entry after the first is preceded by a char holding its length
    private fun unpackBlob(blob: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      // Next free slot in into; its final value is returned.
      var count = start
      // Starts at -1 because the loop increments offset before each read. For the first entry this
      // gives 0, and for later ones it steps past the length char.
      var offset = -1
      var length = firstLength
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every 7 positions, and each char is xored with key xor mask; for key
          // 98 at position 0 that is 98 xor 25 = 123.
          val mask = when (j % 7) {
            0 -> 25
            1 -> 96
            2 -> 21
            3 -> 47
            4 -> 109
            5 -> 38
            else -> 17
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        into[count++] = String(chars).intern()
        // After the entry, offset points at the next entry's length char or at the end of the
        // blob.
        offset += length
        if (offset >= blob.length) {
          return count
        }
        // The length is the char's code value, so an entry can hold up to 65535 chars.
        length = blob[offset].code
      }
    }

    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of id xor salt xor the constant choose the slot; seed plays no part
      // here. The result must fall in 0..8, or the array access throws.
      val index = (id xor salt xor 0xffff93ca.toInt()) and 0xffff
      // The work below therefore runs once per slot.
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the stored first char selects shift from this table; the else branch is
      // reached only for 255.
      val shift = when (chars[0].code and 0xff) {
        0 -> 148; 1 -> 25; 2 -> 30; 3 -> 221; 4 -> 211; 5 -> 181; 6 -> 92; 7 -> 212
        8 -> 165; 9 -> 155; 10 -> 128; 11 -> 217; 12 -> 113; 13 -> 150; 14 -> 29; 15 -> 94
        16 -> 91; 17 -> 65; 18 -> 189; 19 -> 120; 20 -> 157; 21 -> 125; 22 -> 112; 23 -> 46
        24 -> 199; 25 -> 96; 26 -> 163; 27 -> 152; 28 -> 105; 29 -> 42; 30 -> 84; 31 -> 196
        32 -> 32; 33 -> 52; 34 -> 109; 35 -> 89; 36 -> 210; 37 -> 122; 38 -> 136; 39 -> 68
        40 -> 232; 41 -> 49; 42 -> 174; 43 -> 156; 44 -> 255; 45 -> 186; 46 -> 83; 47 -> 51
        48 -> 206; 49 -> 236; 50 -> 12; 51 -> 151; 52 -> 185; 53 -> 95; 54 -> 66; 55 -> 137
        56 -> 218; 57 -> 16; 58 -> 240; 59 -> 79; 60 -> 194; 61 -> 115; 62 -> 141; 63 -> 233
        64 -> 88; 65 -> 35; 66 -> 5; 67 -> 27; 68 -> 116; 69 -> 190; 70 -> 85; 71 -> 134
        72 -> 21; 73 -> 56; 74 -> 7; 75 -> 57; 76 -> 253; 77 -> 34; 78 -> 247; 79 -> 50
        80 -> 111; 81 -> 193; 82 -> 139; 83 -> 61; 84 -> 2; 85 -> 39; 86 -> 28; 87 -> 132
        88 -> 127; 89 -> 149; 90 -> 36; 91 -> 38; 92 -> 33; 93 -> 143; 94 -> 19; 95 -> 71
        96 -> 90; 97 -> 107; 98 -> 215; 99 -> 176; 100 -> 214; 101 -> 98; 102 -> 81; 103 -> 222
        104 -> 162; 105 -> 200; 106 -> 171; 107 -> 15; 108 -> 58; 109 -> 180; 110 -> 72; 111 -> 177
        112 -> 129; 113 -> 20; 114 -> 55; 115 -> 118; 116 -> 197; 117 -> 145; 118 -> 161; 119 -> 48
        120 -> 234; 121 -> 124; 122 -> 82; 123 -> 119; 124 -> 131; 125 -> 167; 126 -> 73; 127 -> 3
        128 -> 254; 129 -> 246; 130 -> 11; 131 -> 170; 132 -> 225; 133 -> 178; 134 -> 75; 135 -> 77
        136 -> 117; 137 -> 126; 138 -> 154; 139 -> 74; 140 -> 97; 141 -> 87; 142 -> 40; 143 -> 226
        144 -> 241; 145 -> 31; 146 -> 43; 147 -> 172; 148 -> 6; 149 -> 69; 150 -> 244; 151 -> 37
        152 -> 147; 153 -> 243; 154 -> 169; 155 -> 102; 156 -> 201; 157 -> 250; 158 -> 41; 159 -> 223
        160 -> 198; 161 -> 4; 162 -> 22; 163 -> 192; 164 -> 216; 165 -> 191; 166 -> 248; 167 -> 252
        168 -> 166; 169 -> 114; 170 -> 184; 171 -> 213; 172 -> 93; 173 -> 59; 174 -> 179; 175 -> 228
        176 -> 140; 177 -> 108; 178 -> 239; 179 -> 45; 180 -> 110; 181 -> 0; 182 -> 8; 183 -> 204
        184 -> 231; 185 -> 106; 186 -> 202; 187 -> 135; 188 -> 209; 189 -> 227; 190 -> 63; 191 -> 70
        192 -> 99; 193 -> 18; 194 -> 237; 195 -> 175; 196 -> 104; 197 -> 54; 198 -> 245; 199 -> 195
        200 -> 86; 201 -> 14; 202 -> 103; 203 -> 123; 204 -> 138; 205 -> 121; 206 -> 187; 207 -> 100
        208 -> 80; 209 -> 159; 210 -> 13; 211 -> 173; 212 -> 1; 213 -> 24; 214 -> 183; 215 -> 164
        216 -> 251; 217 -> 235; 218 -> 47; 219 -> 229; 220 -> 130; 221 -> 133; 222 -> 203; 223 -> 153
        224 -> 146; 225 -> 142; 226 -> 168; 227 -> 220; 228 -> 9; 229 -> 158; 230 -> 10; 231 -> 67
        232 -> 144; 233 -> 44; 234 -> 205; 235 -> 101; 236 -> 17; 237 -> 76; 238 -> 62; 239 -> 188
        240 -> 160; 241 -> 224; 242 -> 249; 243 -> 207; 244 -> 60; 245 -> 242; 246 -> 182; 247 -> 238
        248 -> 208; 249 -> 219; 250 -> 230; 251 -> 26; 252 -> 53; 253 -> 78; 254 -> 23
        else -> 64
      }
      // seed xor salt supplies two key bytes: bits 0-7 start evenKey and bits 8-15 start oddKey,
      // each reduced by shift.
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      // Wraps into 0..255; for example, a low byte of 10 with shift 30 gives -20, then 236.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys. After each char is xored, its key
      // becomes the old key rotated right by 3 within 8 bits, xored with the char just produced;
      // key 1 rotates to 32. Each output char therefore depends on every earlier char of the same
      // parity.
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
      // Stored so that later calls for the same slot return early at the cache check.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
