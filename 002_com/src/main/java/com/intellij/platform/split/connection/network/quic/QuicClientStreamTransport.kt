/*
 * Runs a QUIC client connection to one peer over a shared datagram socket, driving the quiche
 * native library from a single dedicated daemon thread. Packets from the peer reach a queue
 * through socket callbacks, and each one posts a wakeup. The thread feeds queued packets to
 * quiche, runs its timers and moves the state property from connecting to connected, closed or
 * failure. It also copies readable stream data into receivedQueue, writes toSendQueue bytes onto
 * stream 4 and flushes quiche's outgoing packets back through the socket. Log text is built at
 * runtime by a companion decoder from fixed tables.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.api.connectLoopMessage
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.quic.QuicheCommon.assertQuicheError
import com.intellij.platform.split.connection.network.quic.QuicheCommon.getQuicheErrorName
import com.intellij.platform.split.connection.network.quic.QuicheCommon.isQuicheErrDone
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toBoolean
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toByte
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toNativeSize
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.property.ConnectionFailure
import com.intellij.platform.split.connection.property.LockedProperty
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * Most per-packet messages in this file check isTraceEnabled first, so string decoding and
 * concatenation cost nothing unless tracing is on.
 */
private val logger: Logger = logger<QuicClientStreamTransport>()

/**
 * Constructing an instance starts the connection: the init block registers socket listeners,
 * creates the quiche connection and launches the worker thread, so there is no separate start
 * call.
 */
class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration,
) : QuicStreamTransport() {

  // Used as the prefix of nearly every log line, so messages from several transports can be told
  // apart by peer address.
  override val name: String = decodeString(-906200980, 906203164, 24467522472065L.toInt()) + peer + ""

  // Assigned once in init. Only the worker thread uses it afterwards, and that thread frees the
  // native connection in its finally block, so it must not be touched after quicThread returns.
  private val connection: PointerByReference

  // Written by the worker thread and by the termination handler. The main loop keeps running only
  // while LockedProperty.isActive accepts its current value.
  private val myConnectionState = LockedProperty()

  // Filled on the socket callback thread and drained by the worker. It is an unbounded queue, so
  // callbacks never block.
  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()
  // Gets one array per successful stream read. Each array is a copy, so the shared read buffer can
  // be reused.
  override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // A deque so that bytes quiche could not accept can go back to the front with addFirst, which
  // keeps the outgoing byte order.
  override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  // The Boolean values carry no meaning. Each element only ends the worker's timed poll early.
  override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

  // Converted once and reused for quiche_connect and every receive. The non-null assertion throws
  // during construction if the socket has no local address.
  private val localSockAddress: SockAddrI = localSocket.localAddress!!.getQuicheSockAddr()
  private val peerSockAddr: SockAddrI = peer.getQuicheSockAddr()

  init {
    val stringKey = 24467522472065L.toInt()

    // Logs every state transition together with the previous value, for as long as the lifetime is
    // alive.
    myConnectionState.adviseWithPrev(lifetime) { prev, cur ->
      logger.info(connectLoopMessage(prev.asNullable, cur))
    }

    // Only datagrams from the configured peer are queued. Each one is paired with peer and
    // followed by a wakeup, so the worker reacts without waiting for its timeout.
    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { datagramBytes ->
      val datagramKey = 40863177593298L.toInt()
      logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(858743052, -858718385, datagramKey) + peer.printToString() + decodeString(858743053, 858743028, datagramKey) + datagramBytes.size)
      socketReceivedDatagrams.add(Pair(peer, datagramBytes))
      wakeupQueue.add(true)
    }

    // Datagrams from any other address are only traced and then dropped.
    localSocket.adviseOnRemainingPackets(lifetime) { address, datagramBytes ->
      val remainingKey = 16199917776616L.toInt()
      logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-698868166, 698875648, remainingKey) + address.printToString() + decodeString(-698868169, -698867762, remainingKey) + datagramBytes.size)
    }

    // Signal reading loop that it can start reading
    wakeupQueue.add(true)

    // Created after the listeners are registered. Datagrams that arrive earlier simply wait in the
    // queue until the worker's first pass.
    connection = quicConnection()

    logger.takeIf { it.isTraceEnabled }
      ?.trace(name + decodeString(-906200977, -906216041, stringKey))

    // A daemon thread at maximum priority, so it does not keep the JVM alive and is scheduled
    // promptly for packet timing.
    val thread: Thread = thread(isDaemon = true, name = decodeString(-906200978, -906227982, stringKey) + peer, priority = Thread.MAX_PRIORITY) {
      quicThread()
    }

    // Hands the worker to ThreadUtil.gracefullyJoinThread before forcing ClosedState. The worker
    // notices termination after its current wait ends, which is at most the quiche timeout, or one
    // second when quiche reports none.
    lifetime.onTermination {
      val terminationKey = 89699087094358L.toInt()
      logger.takeIf { it.isTraceEnabled }
        ?.trace(name + decodeString(-1304878459, 1304884596, terminationKey))
      ThreadUtil.gracefullyJoinThread(thread)
      myConnectionState.trySetValue(ClosedState)
    }
  }

  // Exposes the same property instance, so observers see exactly the transitions the worker makes.
  override val connected: LockedProperty
    get() = myConnectionState

  // Picks a random 16-byte source connection ID and builds a config with the idle timeout and two
  // supported application protocols. It then asks quiche to start a client handshake to hostName
  // between the two cached socket addresses.
  private fun quicConnection(): PointerByReference {
    val stringKey = 9421393270754L.toInt()
    val scid: ByteArray = Random.nextBytes(16)
    val config = QuicheConfig().apply {
      setCommonSensibleOptions(idleTimeout)
      setSupportedProtocols(decodeString(-1764972798, -1764963981, stringKey), decodeString(-1764972797, -1764978667, stringKey))
    }

    return Quiche.library.quiche_connect(
      hostName,
      scid, NativeSize(scid.size.toLong()),
      localSockAddress.quicheSockAddr, localSockAddress.size(),
      peerSockAddr.quicheSockAddr, peerSockAddr.size(),
      config.pointer
    )
  }

  // Each pass of the loop does four things in order: ingest received datagrams, advance timers and
  // state, read streams and queue outgoing bytes, then flush every packet quiche has ready.
  private fun quicThread() {
    // Every decodeString call in this method pairs its own two keys with this method key.
    val stringKey = 22564713738394L.toInt()
    // memory for struct quiche_send_info
    val quicheMemory = Memory(512)
    // the loop ended without an error
    var closedNormally = false

    try {
      // One 64 KiB buffer serves both stream reads and outgoing packets. Its contents are copied
      // out before reuse, for example a 1200-byte packet leaves as copyOf(1200).
      val buffer = ByteBuffer.allocate(65536)
      // quiche writes the stream's fin flag into this single byte on each stream read.
      val finFlag = ByteBuffer.allocate(1)
      logger.info(name + decodeString(-1044447111, -1044437269, stringKey))

      // On entry the state is re-checked, and it is checked again after each wait, so closing from
      // outside stops the loop within one wakeup.
      while (LockedProperty.isActive(myConnectionState)) {
        logger.takeIf { it.isTraceEnabled }?.let { traceLog ->
          traceLog.trace(name + decodeString(-1044447106, -1044425376, stringKey) + Quiche.library.quiche_conn_timeout_as_millis(connection) + decodeString(-1044447105, -1044446643, stringKey))
        }

        // Wait for a wakeup, but no longer than the quiche timeout (one second when there is none)
        wakeupQueue.poll(Quiche.library.quiche_conn_timeout_as_nanos(connection).takeIf { it >= 0 }
                         ?: 1_000_000_000L, TimeUnit.NANOSECONDS)

        // The lifetime check covers termination that happened during the wait.
        if (lifetime.isNotAlive || !LockedProperty.isActive(myConnectionState)) {
          logger.info(name + decodeString(-1044447108, -1044446505, stringKey) + myConnectionState.value + decodeString(-1044447107, 1044427823, stringKey) + lifetime.isAlive)
          break
        }

        // If socket got received data, write it to quic
        while (true) {
          // Drains every pending datagram before any timer or state work, so one wakeup handles a
          // burst of packets.
          val (datagramAddress, datagramBytes) = socketReceivedDatagrams.poll() ?: break
          logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447134, 1044427187, stringKey) + datagramAddress.printToString() + decodeString(-1044447133, -1044433808, stringKey) + datagramBytes.size.toNativeSize())
          // The source address given to quiche is always peerSockAddr, which matches the only
          // address the listener ever queues.
          quiche_recv_info(
            peerSockAddr.quicheSockAddr,
            peerSockAddr.size(),
            localSockAddress.quicheSockAddr,
            localSockAddress.size()
          ).also { recvInfo ->
            val written: Long = Quiche.library.quiche_conn_recv(
              connection,
              ByteBuffer.wrap(datagramBytes), datagramBytes.size.toNativeSize(), recvInfo
            ).toLong()
            // Any failure assertQuicheError raises escapes to the Throwable handler, which records
            // ConnectionFailure.
            assertQuicheError(decodeString(-1044447136, 1044433564, stringKey), written)
          }
        }

        // Called on every pass, so quiche's timers are handled whether the wait ended by wakeup or
        // by timeout.
        Quiche.library.quiche_conn_on_timeout(connection)

        // Handshake completion is checked only while connecting, so ConnectedState is set once.
        if (myConnectionState.value == ConnectingState) {
          val established: Boolean = Quiche.library.quiche_conn_is_established(connection).toBoolean()
          logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447135, -1044421413, stringKey) + established)
          if (established) myConnectionState.set(ConnectedState)
        }

        // A closed connection ends the loop. A close during the handshake is reported as a timeout
        // failure, and any other state falls through with no change.
        if (Quiche.library.quiche_conn_is_closed(connection).toBoolean()) {
          when (myConnectionState.value) {
            ConnectedState -> {
              myConnectionState.set(ClosedState)
              break
            }

            ConnectingState -> {
              myConnectionState.set(ConnectionFailure(QuicTimeoutException(decodeString(-1044447130, 1044441625, stringKey))))
              break
            }
            else -> {}
          }
        }

        // Streams are read only after the state has reached connected.
        if (LockedProperty.isConnected(myConnectionState)) {
          // The readable-stream iterator is freed in the finally block, even on a break or an
          // exception.
          val readables = Quiche.library.quiche_conn_readable(connection)

          try {
            while (true) {
              val streamLongPointer = LongByReference()
              if (!Quiche.library.quiche_stream_iter_next(readables, streamLongPointer).toBoolean()) {
                break
              }
              val streamId: Long = streamLongPointer.value

              // Reads at most the buffer's 65536 bytes per call into the shared buffer.
              val written: Long = Quiche.library.quiche_conn_stream_recv(
                connection,
                streamId,
                buffer,
                buffer.capacity().toNativeSize(),
                finFlag
              ).toLong()
              assertQuicheError(decodeString(-1044447129, -1044422795, stringKey), written)
              logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447132, -1044437509, stringKey) + streamId + " " + written + decodeString(-1044447131, 1044418053, stringKey))
              // Copies only the bytes that were read. For example, 300 bytes read gives a 300-byte
              // array, and the rest of the buffer is ignored.
              receivedQueue.add(buffer.array().copyOf(written.toInt()))

              // is fin
              if (finFlag.get(0).toBoolean()) {
                // When the peer finishes its stream, the connection is closed at application level
                // with error code 0 and no reason. A close error is only logged. The send flush
                // below still runs in this pass before the loop condition is checked again.
                logger.info(name + decodeString(-1044447126, -1044428600, stringKey))
                val res: Int = Quiche.library.quiche_conn_close(
                  connection,
                  true.toByte(),
                  0L,
                  Pointer.NULL,
                  0.toNativeSize()
                )
                if (res < 0) {
                  val msg: String = getQuicheErrorName(res)
                  logger.warn(decodeString(-1044447125, -1044426306, stringKey) + msg)
                }
                myConnectionState.set(ClosedState)
                break
              }
            }
          }
          finally {
            Quiche.library.quiche_stream_iter_free(readables)
          }
        }

        // Early data lets queued bytes be written before the handshake completes.
        val isEstablished: Boolean = Quiche.library.quiche_conn_is_established(connection).toBoolean()
        val isInEarlyData: Boolean = Quiche.library.quiche_conn_is_in_early_data(connection).toBoolean()

        logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447128, -1044427787, stringKey) + isEstablished + decodeString(-1044447127, 1044430429, stringKey) + isInEarlyData)

        // Pass the queued outgoing bytes to the quic stream
        if (isEstablished || isInEarlyData) {
          while (true) {
            val clientBytes: ByteArray = toSendQueue.poll() ?: break
            // Every outgoing chunk goes on the same stream, so the peer receives one ordered byte
            // sequence.
            val clientStreamId = 4L
            val written: Long = Quiche.library.quiche_conn_stream_send(
              connection,
              clientStreamId,
              clientBytes,
              clientBytes.size.toNativeSize(),
              false.toByte()
            ).toLong()

            // Done means quiche has no capacity right now. The chunk goes back to the front and is
            // retried on the next pass, which addToSendQueue's wakeup triggers.
            if (isQuicheErrDone(written)) {
              logger.takeIf { it.isTraceEnabled }?.trace(decodeString(-1044447122, 1044441602, stringKey) + clientBytes.size + "")
              addToSendQueue(clientBytes)
              break
            }

            assertQuicheError(decodeString(-1044447121, 1044422636, stringKey), written)

            // Accepting more bytes than were offered is treated as fatal. The IOException reaches
            // the Throwable handler and becomes ConnectionFailure.
            if (written > clientBytes.size) {
              throw IOException(decodeString(-1044447124, 1044434570, stringKey) + written + decodeString(-1044447123, -1044431228, stringKey) + clientBytes.size + "")
            }
            // For a partial write, the unwritten tail is requeued at the front. For example, 600
            // of 1000 bytes accepted requeues bytes 600 to 999. Writing continues unless nothing
            // was accepted.
            if (written < clientBytes.size) {
              logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447150, -1044435006, stringKey) + written + decodeString(-1044447149, -1044415859, stringKey) + clientBytes.size + "")
              addToSendQueue(clientBytes.copyOfRange(written.toInt(), clientBytes.size))
              if (written == 0L) {
                break
              }
            }
          }
        }

        // Repeats until quiche reports Done, so every packet it has ready leaves in this pass.
        while (true) {
          // Resets the position before each send, because the buffer is reused for every packet.
          buffer.rewind()
          logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447152, -1044438563, stringKey) + buffer.capacity() + decodeString(-1044447151, 1044431698, stringKey) + buffer.printToString())

          // Wraps the same preallocated 512 bytes on every call, so no native allocation happens
          // per packet.
          val sendInfo = quiche_send_info(quicheMemory)
          // Each successful call writes one packet of written bytes at the start of the buffer.
          val written: Long = Quiche.library.quiche_conn_send(connection, buffer, buffer.capacity().toNativeSize(), sendInfo).toLong()
          logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447146, 1044430052, stringKey) + written + decodeString(-1044447145, -1044437998, stringKey))

          if (isQuicheErrDone(written)) {
            break
          }

          // Reached only when the result is not Done, so a negative result here is a real error.
          assertQuicheError(decodeString(-1044447148, -1044442871, stringKey), written)
          logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447147, 1044441362, stringKey) + written + decodeString(-1044447142, 1044423157, stringKey))

          try {
            logger.takeIf { it.isTraceEnabled }?.trace(name + decodeString(-1044447141, -1044415560, stringKey) + written + decodeString(-1044447144, -1044417307, stringKey) + localSocket.localAddress.printToString() + decodeString(-1044447143, -1044415961, stringKey) + peer.printToString())
            // Send datagram through local socket
            localSocket.send(buffer.array().copyOf(written.toInt()), peer)
          }
          catch (ex: IOException) {
            // A failed socket send is logged and the packet is dropped. The loop continues, and
            // the connection stays open.
            logger.warn(name + decodeString(-1044447140, 1044444619, stringKey) + ex.message, ex)
          }
        }
      }
      // Set only when the loop exits by a break or by its condition, never when it exits by an
      // exception.
      closedNormally = true
    }
    catch (ex: InterruptedException) {
      // An interrupt is only logged here. The termination handler is the one that sets
      // ClosedState.
      logger.info(name + decodeString(-1044447166, 1044415791, stringKey))
    }
    catch (ex: Throwable) {
      // Any other error, including failures from assertQuicheError, is stored as the connection
      // failure.
      logger.warn(name + decodeString(-1044447168, -1044431862, stringKey) + ex.message, ex)
      myConnectionState.set(ConnectionFailure(ex))
    }
    finally {
      // Frees the native connection exactly once, whatever way the loop ended. Memory.clear then
      // zeroes the send-info memory.
      Quiche.library.quiche_conn_free(connection)
      quicheMemory.clear()
      logger.info(name + if (closedNormally) decodeString(-1044447139, 1044425142, stringKey) else decodeString(-1044447165, -1044420646, stringKey))
    }
  }

  // Inserting at the front keeps the requeued bytes ahead of newer data. The wakeup makes the
  // worker retry without waiting for its timeout.
  private fun addToSendQueue(arr: ByteArray) {
    toSendQueue.addFirst(arr)
    wakeupQueue.add(true)
  }

  companion object {
    // Decoding of the encrypted string constants used by this class
    private val chunkKeys = intArrayOf(33, 51, 43, 122, 80, 47, 38)

    /**
     * Has 256 entries and is indexed by the low byte of an encoded string's first character. The
     * chosen entry is subtracted from both starting keys in decodeString.
     */
    private val shiftTable = intArrayOf(132, 49, 14, 32, 236, 44, 57, 201, 231, 134, 31, 152, 189, 76, 163, 79,
                                        58, 198, 215, 183, 98, 65, 69, 12, 91, 184, 185, 155, 24, 167, 102, 94,
                                        53, 81, 248, 13, 159, 139, 128, 117, 169, 62, 129, 255, 147, 192, 144, 89,
                                        75, 217, 253, 127, 175, 0, 68, 37, 252, 234, 113, 66, 232, 153, 77, 15,
                                        216, 140, 88, 223, 138, 26, 161, 151, 251, 174, 55, 104, 186, 7, 176, 226,
                                        43, 195, 80, 145, 106, 70, 39, 240, 158, 157, 52, 173, 244, 133, 143, 72,
                                        100, 220, 11, 242, 168, 95, 86, 219, 51, 247, 107, 200, 196, 82, 137, 93,
                                        205, 109, 208, 17, 191, 136, 74, 207, 235, 47, 211, 99, 56, 203, 50, 224,
                                        42, 190, 172, 30, 218, 23, 166, 130, 35, 67, 156, 124, 21, 250, 141, 25,
                                        5, 36, 119, 149, 225, 206, 179, 3, 90, 1, 187, 182, 229, 105, 73, 2,
                                        20, 238, 46, 197, 122, 48, 10, 97, 45, 19, 22, 188, 116, 243, 202, 178,
                                        146, 112, 193, 227, 181, 230, 204, 38, 4, 148, 83, 8, 171, 221, 108, 165,
                                        254, 150, 121, 28, 125, 237, 162, 180, 233, 111, 40, 241, 164, 87, 246, 160,
                                        228, 9, 194, 120, 6, 41, 54, 154, 18, 92, 63, 115, 29, 64, 126, 123,
                                        222, 33, 101, 85, 78, 96, 59, 212, 71, 214, 61, 239, 16, 177, 199, 213,
                                        131, 210, 135, 34, 114, 249, 170, 27, 84, 103, 118, 245, 209, 110, 60, 142)

    /**
     * encodedStrings is filled once in the companion init. decodedStrings caches each decoded
     * result by slot, so every string is decoded at most once.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * Two passes share the count index, so the second pass fills slots after the first. In each
     * pass, a chunk of chunkLength characters is decoded with that pass's fixed key, and the
     * character right after the chunk gives the next chunk's length.
     */
    init {
      val strings = arrayOfNulls<String>(60)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var index = -1
      while (true) {
        index++
        strings[count++] = decodeChunk(data.substring(index, index + chunkLength), 50)
        index += chunkLength
        if (index >= dataLength) {
          break
        }
        chunkLength = data[index].code
      }
      data = ""
      dataLength = data.length
      chunkLength = 33
      index = -1
      while (true) {
        index++
        strings[count++] = decodeChunk(data.substring(index, index + chunkLength), 15)
        index += chunkLength
        if (index >= dataLength) {
          break
        }
        chunkLength = data[index].code
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(60)
    }

    /**
     * XORs each character with the key combined with one of seven chunk keys, chosen by position
     * modulo 7. The result is interned.
     */
    private fun decodeChunk(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      var pos = 0
      do {
        chars[pos] = (chars[pos].code xor (key xor chunkKeys[pos % 7])).toChar()
        pos++
      }
      while (pos < chars.size)
      return String(chars).intern()
    }

    /**
     * The slot index is taken from indexKey xor methodKey xor 0x30e8, kept to 16 bits. The
     * starting keys come from charKey xor methodKey. For example, a low byte of 10 with a shift of
     * 30 gives -20, which wraps to 236.
     */
    private fun decodeString(indexKey: Int, charKey: Int, methodKey: Int): String {
      val index = (indexKey xor methodKey xor 0x30e8) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val shift = shiftTable[chars[0].code and 0xff]
        val key = charKey xor methodKey
        var evenKey = (key and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((key and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (pos in chars.indices) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            // An 8-bit rotate right by 3 and then an XOR with the decoded character: 1 rotates to
            // 32. Each character's key therefore depends on the previous decoded character at the
            // same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same slot return the same instance without
        // decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
