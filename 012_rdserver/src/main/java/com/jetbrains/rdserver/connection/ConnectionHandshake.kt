/*
 * Coordinates one client's connection attempt, which may arrive over several wires. Each wire
 * calls requestConfirmation, which records it, may make it the current wire if its session policy
 * allows guests, and starts a single confirmation request on the host. When the host completes
 * stateFuture, the init block turns that state into resultFuture, which holds the chosen wire and
 * the state. Each caller's future maps this shared result to its own ConnectionResult. The
 * lifetime ends on close, when no wire is chosen, or when the chosen wire stops connecting, and
 * its end is reported back to the host.
 */
package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.handshake.ConnectionResult
import com.intellij.platform.split.connection.handshake.Wire
import com.intellij.platform.split.connection.handshake.WireConnected
import com.intellij.platform.split.connection.handshake.WireConnecting
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.startup.ConfirmationHost
import com.jetbrains.rdserver.startup.ConnectionInfo
import java.time.Duration
import java.util.ArrayList
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance is shared by every wire that arrives for the same client, so its futures, wire list
 * and lifetime are shared state.
 */
class ConnectionHandshake(
  val host: ConfirmationHost,
  val info: ConnectionInfo,
  private val confirmRequired: Boolean
) {
  val clientName = info.clientName
  val connectionId = info.connectionId
  private val lifetime = LifetimeDefinition()
  private val stateFuture = CompletableFuture<ConnectionState>()
  /**
   * This completes once. The wire is null for a decline or a reached guest limit, and otherwise
   * names the single wire that wins the connection.
   */
  private val resultFuture = CompletableFuture<Pair<Wire?, ConnectionState>>()
  private val wires = ArrayList<Wire>()
  /**
   * This guarantees the host is asked only once, however many wires call requestConfirmation.
   */
  private val confirmationStarted = AtomicBoolean()
  private var currentWire: Wire? = null

  init {
    stateFuture.thenAccept { state ->
      when (state) {
        // Completing with a null wire lets decideConfirmation accept every wire, so each caller
        // receives the refusal state itself rather than a plain DECLINED.
        ConnectionState.DECLINED, ConnectionState.GUEST_LIMIT_REACHED -> resultFuture.complete(null to state)
        else -> if (currentWire == null) {
          // Give a preferred wire a moment to show up before falling back to the first registered one.
          delayFuture(Duration.ofSeconds(2)).thenAccept { publishState(state) }
        } else {
          publishState(state)
        }
      }
    }
    // This runs once, whether termination comes from close, a null-wire result or a wire that
    // drops.
    lifetime.onTermination {
      if (LOG.isDebugEnabled) {
        LOG.debug(decode(-1193188183, 1193198755, 1193191906) + clientName + decode(-1193188184, 1193200955, 1193191906))
      }
      host.invokeConfirmationEnded(this)
    }
    // With a chosen wire, the lifetime follows that wire's flow, and any status other than
    // connected or connecting ends it. With no wire, it ends at once.
    resultFuture.handle { (wire, _), _ ->
      wire?.getFlow()?.advise(lifetime.lifetime) { status ->
        if (status != WireConnected && status != WireConnecting) {
          lifetime.terminate()
        }
      } ?: lifetime.terminate()
    }
  }

  fun close() {
    lifetime.terminate()
  }

  /**
   * The first completion wins. For example, if ACCEPTED arrives with no current wire and a
   * guest-allowing wire registers within the two-second delay, that wire publishes first and the
   * delayed call returns here.
   */
  private fun publishState(state: ConnectionState) {
    if (resultFuture.isDone) return
    // The list is non-empty at this point, because the host is only asked from accept, which runs
    // after a wire has been added.
    val targetWire = currentWire ?: wires.first()
    if (LOG.isDebugEnabled) {
      LOG.debug(decode(-46327915, 46314357, 46324434) + targetWire.getId() + decode(-46327916, -46307864, 46324434) + clientName)
    }
    resultFuture.complete(targetWire to state)
  }

  private fun accept(info: ConnectionInfo, wire: Wire) {
    if (confirmationStarted.compareAndSet(false, true)) {
      host.askForConfirmationIfNeeded(clientName, info, wire, stateFuture)
    }
  }

  private fun canAccept(wire: Wire): Boolean {
    // A wire with no session info or no policy counts as unable to take guests.
    val sessionInfo = wire.getSessionInfo() ?: return false
    val policy = sessionInfo.getPolicy() ?: return false
    return policy.allowsGuests()
  }

  fun requestConfirmation(wire: Wire, info: ConnectionInfo): CompletableFuture<ConnectionResult> {
    if (canAccept(wire) && currentWire == null) {
      if (LOG.isDebugEnabled) {
        LOG.debug(decode(857264909, -857255650, -857268658) + wire.getId() + decode(857264908, 857247897, -857268658))
      }
      currentWire = wire
      // If an earlier wire already received the host's answer and is still inside the delay, the
      // answer is published now with this preferred wire.
      if (stateFuture.isDone) {
        if (LOG.isDebugEnabled) {
          LOG.debug(decode(857264899, 857269701, -857268658) + stateFuture.get())
        }
        publishState(stateFuture.get())
      }
    }
    synchronized(wires) {
      wires.add(wire)
    }
    if (LOG.isDebugEnabled) {
      LOG.debug(decode(857264897, -857255323, -857268658) + wire.getId() + decode(857264896, 857267132, -857268658) + clientName)
    }
    accept(info, wire)
    // Every caller gets its own derived future, so each wire's result is judged against that wire.
    return resultFuture.handle { pair, _ ->
      decideConfirmation(wire, pair)
    }
  }

  private fun decideConfirmation(wire: Wire, pair: Pair<Wire?, ConnectionState>): ConnectionResult {
    val (resultWire, state) = pair
    if (LOG.isDebugEnabled) {
      LOG.debug(decode(-106527859, -106515752, 106516185) + wire.getId() +
                decode(-106527858, 106524786, 106516185) + resultWire?.getId() +
                decode(-106527857, 106506723, 106516185) + state)
    }
    // Wires are compared by identity. For example, if wires A and B register, B is current and the
    // result is (B, ACCEPTED), then B gets ACCEPTED and A gets DECLINED.
    val accepted = resultWire === wire || resultWire == null
    if (LOG.isDebugEnabled) {
      LOG.debug(decode(-106527864, 106505443, 106516185) + accepted)
    }
    if (!accepted) return ConnectionResult.DECLINED
    // This when covers all four connection states, so adding a state requires a new branch here.
    return when (state) {
      ConnectionState.DECLINED -> ConnectionResult.USER_DECLINED
      ConnectionState.GUEST_LIMIT_REACHED -> ConnectionResult.GUEST_LIMIT_REACHED
      ConnectionState.ACCEPTED -> ConnectionResult.ACCEPTED
      ConnectionState.PASSWORD_REQUIRED -> ConnectionResult.PASSWORD_REQUIRED
    }
  }

  companion object Handlers {
    // Strings are kept enciphered; these tables drive their decoding on first use.
    private val CHUNK_MASK = intArrayOf(107, 54, 82, 23, 86, 40, 86)

    private val KEY_TABLE = intArrayOf(
      132, 10, 53, 42, 35, 95, 29, 69, 126, 45,
      75, 92, 38, 206, 157, 37, 242, 81, 221, 150,
      228, 56, 138, 217, 248, 47, 90, 238, 170, 136,
      230, 43, 52, 115, 165, 173, 226, 211, 18, 9,
      152, 39, 79, 196, 154, 252, 64, 160, 199, 99,
      232, 208, 193, 3, 140, 12, 191, 189, 72, 78,
      141, 235, 133, 48, 50, 171, 6, 61, 177, 7,
      100, 161, 186, 27, 73, 159, 5, 184, 122, 227,
      22, 104, 120, 118, 246, 200, 181, 155, 107, 68,
      26, 117, 185, 134, 195, 91, 119, 237, 149, 130,
      86, 179, 127, 219, 220, 116, 67, 40, 24, 63,
      94, 147, 2, 23, 44, 70, 32, 204, 180, 28,
      205, 54, 88, 102, 214, 163, 110, 20, 145, 30,
      198, 83, 169, 207, 240, 174, 251, 239, 224, 97,
      59, 114, 153, 31, 162, 148, 124, 66, 17, 218,
      215, 128, 164, 71, 135, 101, 112, 250, 222, 249,
      57, 156, 143, 121, 33, 36, 178, 34, 1, 142,
      49, 234, 241, 203, 46, 58, 229, 16, 166, 168,
      0, 60, 21, 19, 244, 213, 85, 109, 243, 103,
      123, 255, 129, 175, 96, 131, 108, 15, 192, 74,
      82, 209, 225, 105, 8, 55, 76, 144, 4, 25,
      223, 247, 245, 253, 197, 167, 216, 187, 80, 111,
      233, 65, 254, 190, 11, 125, 146, 41, 183, 14,
      202, 137, 62, 87, 93, 236, 139, 106, 172, 13,
      89, 151, 98, 51, 158, 113, 210, 201, 182, 188,
      212, 194, 176, 231, 77, 84
    )

    /**
     * These slots are indexed by the value decode derives from its arguments. Each slot is decoded
     * at most once and then served from the cache.
     */
    private val ENCODED_STRINGS: Array<String?> = arrayOfNulls(22)
    private val DECODED_STRINGS: Array<String?> = arrayOfNulls(22)

    init {
      val count = unpack("", 17, 60, 0)
      unpack("", 36, 123, count)
    }

    private val LOG = Logger.getInstance(ConnectionHandshake::class.java)

    // Splits a blob into length-prefixed chunks and unmasks each one into the string table.
    private fun unpack(blob: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = -1
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + length).toCharArray()
        var position = 0
        do {
          // Each char is XORed with the chunk key combined with the mask entry for its position,
          // and the mask repeats every seven chars.
          chars[position] = (chars[position].code xor (key xor CHUNK_MASK[position % 7])).toChar()
          position++
        } while (position < chars.size)
        ENCODED_STRINGS[count++] = String(chars).intern()
        offset += length
        if (offset >= blob.length) return count
        // The char that follows each chunk gives the length of the next chunk.
        length = blob[offset].code
      }
    }

    private fun decode(id: Int, seed: Int, key: Int): String {
      // The slot index comes from XORing id, key and a fixed constant, keeping the low 16 bits.
      val index = (id xor key xor 0xffffcd45.toInt()) and 0xffff
      if (DECODED_STRINGS[index] == null) {
        val chars = ENCODED_STRINGS[index]!!.toCharArray()
        // The first char's low byte selects a shift from the table. The even and odd positions
        // then start from the low and high bytes of seed XOR key, each reduced by that shift
        // modulo 256.
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key rotates right by three bits within a byte and is XORed with the decoded
            // char, so each char depends on the earlier chars of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        DECODED_STRINGS[index] = String(chars).intern()
      }
      return DECODED_STRINGS[index]!!
    }
  }
}
