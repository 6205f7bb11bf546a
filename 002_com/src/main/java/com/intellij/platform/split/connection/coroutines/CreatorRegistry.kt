/*
 * Races every registered transport creator at once and returns the first transport that passes
 * validation, failing when every creator fails or the overall timeout passes. connect copies the
 * creator list and launches one coroutine per creator on the connection scope. Each coroutine gets
 * its own lifetime nested under the registry lifetime, validates its transport through an
 * acknowledgement frame, binds it by sending a header frame, then completes a shared future. A
 * shared atomic counter tallies failures, while the suspended caller awaits that future under a
 * timeout. Log texts are decoded on demand from the companion's tables and cached by index.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.property.buffer.codec.AckFrame
import com.intellij.platform.split.connection.property.buffer.codec.FrameCodec
import com.intellij.platform.split.connection.errors.ConnectionException
import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import com.intellij.platform.split.connection.impl.scope.ConnectionScope
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

class CreatorRegistry(private val lifetime: Lifetime) : TransportRegistry {
  /**
   * A concurrent list, so registration can go on while connect copies or filters it.
   */
  private val transportCreators = ContainerUtil.createConcurrentList<TransportCreator>()

  /**
   * Returns the id the next connect call will take, not the last one used; the counter lives in
   * the companion, so ids run across every registry instance.
   */
  fun currentId(): Int = nextId.get()

  /**
   * Returns a copy, so callers cannot change the registry and later registrations do not affect
   * their iteration.
   */
  override val creators: List<TransportCreator> get() {
    return transportCreators.toList()
  }

  override fun register(creator: TransportCreator) {
    transportCreators.add(creator)
  }

  /**
   * Duplicates are not filtered, so a creator registered twice races twice.
   */
  override fun registerAll(creators: List<TransportCreator>) {
    creators.forEach {
      register(it)
    }
  }

  /**
   * Matches by equality on transportType and returns an empty list when nothing matches.
   */
  override fun findCreators(transportType: TransportType): List<TransportCreator> {
    return transportCreators.filter { it.transportType == transportType }
  }

  override suspend fun connect(connectLifetime: Lifetime): ConnectionTransport {
    val stringKey = 854947556
    Logs.getLogger().info(decodeString(-854925192, -854926847, stringKey) + transportCreators.size.toString())
    // An empty registry fails at once; otherwise no coroutine would complete the future and the
    // caller would wait the full timeout.
    if (transportCreators.isEmpty()) {
      throw ConnectionException(decodeString(-854925189, 854917696, stringKey))
    }

    val cResultFuture = CompletableFuture<ConnectionTransport>()
    // Nested under the registry lifetime, so ending the registry lifetime also ends every creator
    // lifetime of this attempt.
    val cResultLifetimeDefinition = lifetime.createNested()
    // getAndIncrement gives the first attempt 0, the next 1, and so on.
    val connectionId = nextId.getAndIncrement()
    val cConnectionDescription = decodeString(-854925190, -854941519, stringKey) + connectionId.toString()

    // Here connectLifetime only drives a debug log; creators are handed their own nested lifetimes
    // instead.
    connectLifetime.onTermination {
      val logger = Logs.getLogger()
      if (logger.isDebugEnabled) {
        logger.debug(cConnectionDescription + decodeString(1953557418, -1953551321, -1953530587))
      }
    }

    val cTransportFailCounter = AtomicInteger(0)
    // Iterates over a copy, so creators registered during the loop do not join this attempt.
    transportCreators.toList().forEach { creator ->
      val cTransportInfo = decodeString(-854925195, -854939066, stringKey) + creator.transportType.getStringId() +
                           decodeString(-854925196, 854949796, stringKey) + connectionId.toString()
      val logger = Logs.getLogger()
      if (logger.isDebugEnabled) {
        logger.debug(cTransportInfo + decodeString(-854925193, 854926548, stringKey) + creator.name)
      }

      // Each creator runs in its own coroutine, so a slow creator does not hold up the others.
      ConnectionScope.getInstance().getCoroutineScope().launch(ConnectionScope.getDispatcher()) {
        val cCreatorLifetimeDefinition = cResultLifetimeDefinition.createNested()
        val onFailure = Runnable {
          val failureKey = -917608521
          val failureLogger = Logs.getLogger()
          if (failureLogger.isDebugEnabled) {
            failureLogger.debug(cTransportInfo + decodeString(917631289, -917610250, failureKey) + creator.name)
          }
          // The counter is shared by all creators of this attempt: with 3 creators, the first two
          // failures only end their own lifetimes, and the third makes failedCount 3 and fails the
          // future.
          val failedCount = cTransportFailCounter.incrementAndGet()
          cCreatorLifetimeDefinition.terminate(true)
          // every creator has failed: the connection attempt fails as a whole
          if (failedCount == transportCreators.size) {
            cResultFuture.completeExceptionally(ConnectionException(
              cConnectionDescription + decodeString(917631286, 917603998, failureKey) + transportCreators.size +
              decodeString(917631287, 917614140, failureKey) + connectionId + decodeString(917631284, 917634731, failureKey)))
          }
        }

        val transport = creator.connect(cCreatorLifetimeDefinition)
        // A null transport and a rejected validation both count as failure; validation comes
        // first, so the header frame is sent only on an accepted transport.
        if (transport == null || !validateTransport(cTransportInfo, transport)) {
          onFailure.run()
        }
        else {
          bindTransport(cTransportInfo, transport)
          // Only the first completion takes effect, since CompletableFuture ignores later complete
          // calls.
          cResultFuture.complete(transport)
        }
      }
    }

    val cConnectionTimeout = ConnectionTimeouts.connectionTimeout
    Logs.getLogger().info(cConnectionDescription + decodeString(-854925194, -854931434, stringKey) + cConnectionTimeout.toString() +
                          decodeString(-854925199, 854922890, stringKey))
    // On timeout the await is cancelled and null is returned, which error turns into an
    // IllegalStateException rather than a ConnectionException.
    val transport = withTimeoutOrNull(cConnectionTimeout) {
      cResultFuture.await()
    } ?: error(decodeString(-854925200, 854931117, stringKey) + cConnectionTimeout.toString())
    Logs.getLogger().info(cConnectionDescription + decodeString(-854925197, 854922171, stringKey) + transport.getName())
    return transport
  }

  internal fun bindTransport(creatorName: String, transportInfo: ConnectionTransport) {
    val name = transportInfo.getName()
    Logs.getLogger().info(creatorName + decodeString(517223951, 517216528, -517234554) + name)
    // Wraps the transport's own header data in a frame and sends it through the transport's
    // output.
    val headerFrame = FrameCodec.FrameFactory.create(transportInfo.getHeaderData())
    transportInfo.getOutput().send(headerFrame)
  }

  internal suspend fun validateTransport(creatorName: String, transportInfo: ConnectionTransport): Boolean {
    val stringKey = 2072249235
    val cValidationTimeout = ConnectionTimeouts.validationTimeout
    Logs.getLogger().info(creatorName + decodeString(-2072275685, 2072276391, stringKey) + transportInfo.getName() +
                          decodeString(-2072275688, 2072261284, stringKey) + cValidationTimeout.toString())

    // A null result means the validation action did not finish within the validation timeout.
    val cResult = withTimeoutOrNull(cValidationTimeout, connectAction(transportInfo))
    if (cResult == null) {
      val logger = Logs.getLogger()
      if (logger.isDebugEnabled) {
        logger.debug(creatorName + decodeString(-2072275687, -2072263529, stringKey) + cValidationTimeout.toString())
      }
      return false
    }
    // Any reply other than an acknowledgement frame is rejected; for an acknowledgement, its
    // accepted flag decides.
    if (cResult !is AckFrame) {
      Logs.getLogger().warn(creatorName + decodeString(-2072275682, 2072265317, stringKey) + cResult + "")
      return false
    }
    return cResult.isAccepted()
  }


  companion object {
    /**
     * Seven keys, cycled by character position with k % 7.
     */
    private val blobKeys: IntArray = intArrayOf(68, 54, 84, 3, 76, 38, 70)

    // Strings are stored encrypted and decoded lazily on first use.
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()

    /**
     * One cache slot per string index, filled on first decode.
     */
    private val decryptedStrings = arrayOfNulls<String>(27)

    /**
     * Shared by all instances, so connection ids never repeat within the process.
     */
    private val nextId = AtomicInteger(0)

    /** One creator of the race is done without a transport: ends its lifetime, and fails the race when it was the last. */
    internal fun onTransportDone(counter: AtomicInteger, registry: CreatorRegistry, future: CompletableFuture<ConnectionTransport>, key: String,
                                 attempt: Int, logPrefix: String, creator: TransportCreator, nested: LifetimeDefinition) {
      nested.terminate()
      // Compares against the creator count at the time of this call.
      if (counter.incrementAndGet() == registry.creators.size) {
        future.completeExceptionally(ConnectionException("$logPrefix$key: attempt $attempt, no transport of ${registry.creators.size} connected"))
      }
    }

    private val decodeKeys: IntArray = intArrayOf(
      94, 19, 229, 240, 11, 237, 127, 238, 92, 35, 139, 203, 196, 246, 177, 89, 144, 128, 250, 138, 60, 126, 70, 65, 93, 3
      , 247, 20, 223, 254, 29, 205, 96, 173, 26, 0, 114, 217, 9, 154, 224, 8, 241, 152, 150, 122, 234,
      101, 116, 123, 184, 182, 97, 31, 222, 242, 132, 159, 118, 41, 109, 121, 52, 200, 185, 48, 100, 85, 66, 233, 44, 46,
      28, 37, 13, 215, 201, 199, 140, 147, 207, 78, 90, 111, 27, 107, 219, 2, 61, 79, 160, 181, 243, 228, 108, 18, 39, 16
      , 162, 136, 186, 22, 130, 119, 68, 157, 86, 110, 91, 88, 198, 149, 180, 164, 25, 129, 251, 131, 95, 30, 135, 6, 84,
      56, 64, 7, 38, 211, 63, 143, 148, 218, 115, 81, 193, 113, 80, 225, 192, 83, 57, 156, 171, 134, 4, 179, 176, 49,
      226, 77, 255, 10, 230, 98, 174, 235, 33, 55, 214, 87, 232, 172, 213, 245, 73, 227, 189, 82, 231, 105, 76, 249,
      15, 67, 112, 120, 195, 168, 59, 221, 12, 209, 102, 170, 183, 137, 210, 106, 34, 236, 169, 50, 158, 32, 252, 244,
      72, 212, 45, 21, 187, 99, 216, 197, 104, 145, 155, 175, 47, 40, 103, 188, 141, 220, 42, 253, 69, 23, 14, 163,
      124, 248, 71, 153, 125, 166, 206, 178, 17, 191, 1, 62, 117, 165, 204, 142, 208, 194, 43, 24, 161, 36, 146, 190,
      58, 74, 54, 167, 133, 239, 5, 151, 202, 51, 75
    )

    /**
     * Walks each blob piece by piece: it reads a piece, decodes it, interns it into the next slot,
     * and then reads the char after the piece as the next piece's length, until the blob's end is
     * reached.
     */
    private fun loadEncryptedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(27)
      var count = 0
      for (blob in arrayOf("", "")) {
        // the first piece is 21 chars long, every later piece is prefixed with its length
        var pieceLength = 21
        var offset = -1
        while (true) {
          offset++
          val chars = blob.substring(offset, offset + pieceLength).toCharArray()
          for (k in chars.indices) {
            // The key position restarts at 0 for every piece.
            chars[k] = (chars[k].code xor (50 xor blobKeys[k % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += pieceLength
          if (offset >= blob.length) {
            break
          }
          pieceLength = blob[offset].code
        }
      }
      return strings
    }

    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // Keeps the low 16 bits, so the same selector and key pair always maps to the same slot and
      // hits the cache on repeat calls.
      val index = (selector xor key xor 0xffff9699.toInt()) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()

      // The low byte of the first encoded char picks the step; any index past the table falls back
      // to 53.
      val step = decodeKeys.getOrElse(chars[0].code and 0xFF) { 53 }

      val mixed = seed xor key
      // Wraps into 0..255: a low byte of 10 with a step of 53 gives -43, and adding 256 gives 213.
      var evenKey = (mixed and 0xFF) - step
      if (evenKey < 0) {
        evenKey += 256
      }
      // Takes the second byte of the mixed value, wrapped the same way.
      var oddKey = ((mixed and 0xFFFF) ushr 8) - step
      if (oddKey < 0) {
        oddKey += 256
      }

      for (k in chars.indices) {
        if (k % 2 == 0) {
          chars[k] = (chars[k].code xor evenKey).toChar()
          // Rotates the key right by 3 within 8 bits, so 8 becomes 1, and then mixes in the
          // decoded char. Each char therefore depends on the previous char of the same parity, and
          // decoding must run in order.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xFF
        } else {
          chars[k] = (chars[k].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xFF
        }
      }
      // Cached, so later calls with this index return at once.
      val v = String(chars).intern()
      decryptedStrings[index] = v
      return v
    }

  }
}
