/*
 * Sends and receives numbered frames over a replaceable ConnectionTransport and keeps every
 * outgoing data frame until the other side confirms it. Outgoing data frames go into frameChannel,
 * and a coroutine started in init numbers them under sendMutex, appends them to pendingFrames and
 * writes them when a transport is active. Incoming data frames pass through acceptFrame, which
 * drops local frames the peer has confirmed and moves frameNumber forward. After setTransport,
 * live writes pause until drainQueue has traded heartbeats, dropped the confirmed frames and
 * resent the rest on the new transport. close only clears the transport references.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.platform.split.connection.api.ConnectionSource
import com.intellij.platform.split.connection.api.FrameSink
import com.intellij.platform.split.connection.coroutines.ConnectionTransport
import com.intellij.platform.split.connection.property.buffer.codec.AckFrame
import com.intellij.platform.split.connection.property.buffer.codec.ControlFrame
import com.intellij.platform.split.connection.property.buffer.codec.DataFrame
import com.intellij.platform.split.connection.property.buffer.codec.Frame
import com.intellij.platform.split.connection.property.buffer.codec.FrameCodec.FrameFactory
import com.intellij.platform.split.connection.property.buffer.codec.HeartbeatFrame
import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.IOException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The lifetime bounds the sending coroutine, and isHostSide only chooses the endpoint text used in
 * log messages.
 */
class FrameChannel(lifetime: Lifetime, channelName: String, isHostSide: Boolean) : FrameSink {

  /**
   * Starts every log and error message this class writes, so messages from different channels can
   * be told apart.
   */
  override val name: String =
    decodeString(-348646200 - -134, -348646200 - -12984, 46784730114925L.toInt()) + channelName + ""

  /**
   * Sequence number for the next outgoing data frame, starting at 1. Only the sender loop
   * increments it, and only while holding sendMutex, so numbers rise in the same order frames
   * enter pendingFrames.
   */
  private val nextNumber: AtomicInteger = AtomicInteger(1)

  /**
   * Highest incoming data-frame number accepted so far. It starts at 0, so the first expected
   * frame is 1. It is also passed into each new DataFrame and into the heartbeat, so it tells the
   * peer what this side has received.
   */
  private val frameNumber: AtomicInteger = AtomicInteger(0)

  /**
   * Frames that were numbered but not yet confirmed, in ascending number order.
   * dropConfirmedFrames relies on that order because it removes frames only from the head.
   */
  private val pendingFrames: LinkedBlockingQueue<DataFrame> = LinkedBlockingQueue()

  /**
   * Running sum of payloadSize over pendingFrames. enqueueFrame adds to it and dequeueFrame
   * subtracts, so it is zero exactly when nothing is waiting for confirmation.
   */
  private val pendingBytes: AtomicLong = AtomicLong(0)

  private val endpoint: String = if (isHostSide) "" else ""

  /**
   * A capacity of Int.MAX_VALUE makes the channel unlimited, so trySend fails only after the
   * channel is closed, never for lack of room.
   */
  private val frameChannel: Channel<DataFrame> = Channel(Int.MAX_VALUE)

  /**
   * Current transport, or null before setTransport and after close. Every session access goes
   * through requireTransport and throws while this is null.
   */
  private val transport: AtomicReference<ConnectionTransport?> = AtomicReference(null)

  /**
   * Held both by the sender loop and by the resend in drainQueue, so a live frame can never be
   * written in between resent frames.
   */
  private val sendMutex: Mutex = Mutex()

  /**
   * Non-null from setTransport until drainQueue has finished resending on that transport. While it
   * is set, the sender loop only queues frames and does not write them.
   */
  private val pendingTransport: AtomicReference<ConnectionTransport?> = AtomicReference(null)

  init {
    // Closing frameChannel, the action passed here, ends the for loop below once the buffered
    // frames are consumed. The loop runs on the IO dispatcher.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decodeString(-348646200 - -135, 348646200 + 1457, 46784730114925L.toInt()),
      ConnectionTimeouts.softCancellationTimeout,
      { frameChannel.close() },
      Dispatchers.IO,
    ) {
      // Numbers outgoing frames, keeps them until confirmed and writes them to the current transport
      for (frame in frameChannel) {
        // The mutex makes the sequence of numbering, enqueueing and writing atomic with respect to
        // drainQueue.
        sendMutex.withLock {
          // The number is assigned here rather than in sendBytes, so it follows channel order. For
          // example, three frames sent back to back get 1, 2 and 3.
          frame.number = nextNumber.getAndIncrement()
          // Every frame is enqueued, even one that is not written now. A frame produced with no
          // transport, or during a resend, waits here until drainQueue sends it.
          enqueueFrame(frame)
          // If no transport is set, or a resend is pending, the frame stays queued only.
          // drainQueue writes it later, in order after the older frames.
          if (transport.get() != null && pendingTransport.get() == null) {
            writeFrame(frame)
          }
        }
      }
    }
  }

  /**
   * Evaluated on every access, so it always reflects the current transport and throws when none is
   * set.
   */
  private val session: ConnectionSource
    get() = (this::requireTransport).invoke().session

  val queuedBytes: Long
    get() = pendingBytes.get()

  /**
   * Throws IllegalStateException, with the channel name as the message prefix, when no transport
   * is set.
   */
  private fun requireTransport(): ConnectionTransport {
    return transport.get()
      ?: error(name + decodeString(2136047790 - (-30933).toChar().code, -2136047790 - -(-23281).toChar().code, 6418817140646L.toInt()))
  }

  /**
   * pendingTransport is set before transport. Any sender that sees the new transport therefore
   * also sees the pause flag, so no live frame can get ahead of the resend. The caller must then
   * run drainQueue with this same transport to resume live writes.
   */
  fun setTransport(transportInfo: ConnectionTransport) {
    pendingTransport.set(transportInfo)
    transport.set(transportInfo)
  }

  /**
   * Wraps the payload together with the current frameNumber. The sender loop sets frame.number
   * later.
   */
  fun sendBytes(bytes: ByteArray) {
    val frame = DataFrame(0, frameNumber.get(), bytes)
    dispatch(frame)
  }

  /**
   * Routes a frame by its type. An AckFrame or ControlFrame is written straight away and is
   * neither numbered nor kept. A DataFrame goes through frameChannel so it is numbered and
   * retained.
   */
  fun dispatch(frame: Frame) {
    when (frame) {
      is AckFrame -> handleAck(frame)
      is DataFrame -> sendDataFrame(frame)
      is ControlFrame -> sendControlFrame(frame)
      else -> {
        // Any other frame type is only logged as an error. It is not sent, and no exception
        // reaches the caller.
        val logger: Logger = LoggerHolder.getLogger()
        val message: String =
          decodeString(1242543600 - 29212, 1242543600 - 24512, 80012188286461L.toInt()) + AckFrame::class.simpleName +
          decodeString(1242543600 - 29211, 1242543600 - 16300, 80012188286461L.toInt()) + DataFrame::class.simpleName +
          decodeString(1242543600 - 29210, -1242543600 - -(-30120).toChar().code, 80012188286461L.toInt()) + frame +
          decodeString(1242543600 - 29209, 1242543600 - (-29279).toChar().code, 80012188286461L.toInt())
        logger.error(message)
      }
    }
  }


  /**
   * Throws if no transport is set. When the session is closed, the frame is dropped without being
   * retried.
   */
  private fun sendControlFrame(frame: ControlFrame) {
    if (requireTransport().session.isOpen()) {
      writeFrame(frame)
    }
  }

  /**
   * Suspends until the session yields a frame. A failure is logged as a warning, unless it is a
   * cancellation, and is then rethrown unchanged to the caller.
   */
  suspend fun receiveFrame(): AckFrame {
    val logger: Logger = LoggerHolder.getLogger()
    if (logger.isTraceEnabled()) {
      logger.trace(name + decodeString(-1104133680 - -4626, 1104133680 - 9628, 40835444927949L.toInt()) + transport.get()?.name)
    }
    val frame: AckFrame
    try {
      frame = session.receive()
    } catch (e: Throwable) {
      if (e !is CancellationException) {
        LoggerHolder.getLogger().warn(e)
      }
      val logger1 = LoggerHolder.getLogger()
      if (logger1.isTraceEnabled()) {
        logger1.trace(name + decodeString(-1104133680 - -4652, 1104133680 - 5595, 40835444927949L.toInt()))
      }
      throw e
    }
    val logger1: Logger = LoggerHolder.getLogger()
    if (logger1.isTraceEnabled()) {
      logger1.trace(name + decodeString(-1104133680 - -4627, 1104133680 - 8536, 40835444927949L.toInt()))
    }
    return frame
  }

  /**
   * Confirmations are applied before the sequence check, so even a duplicate frame still trims
   * pendingFrames. The result is false only when the frame is not newer than the last accepted
   * one.
   */
  fun acceptFrame(frame: DataFrame): Boolean {
    val logger: Logger = LoggerHolder.getLogger()
    if (logger.isTraceEnabled()) {
      logger.trace(name + decodeString(-2060813610 - 6893, 2060813610 + 25825, 112964168999387L.toInt()) + endpoint +
                   decodeString(-2060813610 - 6888, 2060813610 + 12903, 112964168999387L.toInt()) + frame)
    }
    // Uses the peer's confirmed number carried in this frame.
    processConfirmation(frame)
    val isSequenceValid: Boolean = checkSequence(frame)
    val logger1 = LoggerHolder.getLogger()
    if (logger1.isTraceEnabled()) {
      logger1.trace(name + decodeString(-2060813610 - 6887, 2060813610 + 23345, 112964168999387L.toInt()) + isSequenceValid)
    }
    return isSequenceValid
  }

  /**
   * Pending frames and both counters are kept. Only the transport references are cleared.
   */
  fun close() {
    LoggerHolder.getLogger().info(name + decodeString(554950380 - 7585, 554950380 - 20440, 30945794326396L.toInt()))
    clearTransports()
  }

  /**
   * trySend never suspends, so dispatch can be called from non-suspending code.
   */
  private fun offerFrame(frame: DataFrame) {
    val result: ChannelResult<Unit> = frameChannel.trySend(frame)
    checkSendResult(result)
  }

  /**
   * Rethrows the failure cause when there is one. A channel that was closed without a cause gives
   * no exception, so the frame is silently discarded.
   */
  private fun checkSendResult(result: ChannelResult<Unit>) {
    if (result.isSuccess) {
      return
    }
    result.exceptionOrNull()?.let { exception ->
      throw exception
    }
  }

  // Drops the local frames that the other side has already confirmed
  private fun processConfirmation(frame: DataFrame) {
    val logger: Logger = LoggerHolder.getLogger()
    if (logger.isTraceEnabled()) {
      logger.trace(decodeString(-1987414410 + -(-24952).toChar().code, -1987414410 + -(-15106).toChar().code, 101273341389267L.toInt()) + frame)
    }
    dropConfirmedFrames(frame.confirmedNumber())
  }

  /**
   * Frames are not written here; the sender loop owns numbering and writing.
   */
  private fun sendDataFrame(frame: DataFrame) {
    offerFrame(frame)
  }

  // Exchanges a heartbeat with the other side, then resends every frame it has not confirmed yet
  suspend fun drainQueue(originalTransport: ConnectionTransport) {
    // Requires a transport to be set, because receiveFrame reads the session. Any other frame
    // arriving first fails with IllegalStateException before anything is resent.
    val logger: Logger = LoggerHolder.getLogger()
    logger.info(name + decodeString(-1731696840 + -(-7591).toChar().code, -1731696840 + -(-25421).toChar().code, 65337605733083L.toInt()) +
                pendingFrames.size)
    // Carries frameNumber so the peer learns the last frame this side accepted.
    val heartbeatFrame = FrameFactory.createHeartbeat(frameNumber.get())
    dispatch(heartbeatFrame)
    val frame = receiveFrame()
    val heartbeatAck: HeartbeatFrame =
      if (frame is HeartbeatFrame) frame
      else error(decodeString(-1731696840 + -(-7588).toChar().code, -1731696840 + -(-6480).toChar().code, 65337605733083L.toInt()) + frame + "")
    val ackLogger: Logger = LoggerHolder.getLogger()
    if (ackLogger.isDebugEnabled()) {
      ackLogger.debug(name + decodeString(-1731696840 + -(-7589).toChar().code, -1731696840 + -(-10950).toChar().code, 65337605733083L.toInt()) +
                      heartbeatAck.number, null)
    }
    // The number in the heartbeat reply is the peer's last accepted frame, so everything up to it
    // is dropped before the resend.
    dropConfirmedFrames(heartbeatAck.number)
    // Resending under the lock keeps the sender loop from slipping new frames in between resent
    // ones.
    sendMutex.withLock {
      pendingFrames.forEachIndexed { i, frame ->
        val logger2 = LoggerHolder.getLogger()
        if (logger2.isDebugEnabled) {
          logger2.debug(name + decodeString(-1731696840 + -(-7578).toChar().code, 1731696840 + (-32232).toChar().code, 65337605733083L.toInt()) +
                        (i + 1) + decodeString(-1731696840 + -(-7579).toChar().code, 1731696840 + (-14966).toChar().code, 65337605733083L.toInt()) +
                        endpoint + decodeString(-1731696840 + -(-7576).toChar().code, -1731696840 + -(-27210).toChar().code, 65337605733083L.toInt()) +
                        frame, null)
        }
        // Returning here skips the reset below, so pendingTransport stays set for the newer
        // transport's own drainQueue.
        if (transport.get() != originalTransport) {
          // transport was changed
          return@withLock
        }
        if (!coroutineContext.isActive) {
          // coroutine was cancelled
          return@withLock
        }
        // A failed write is logged and the loop goes on to the next frame. writeFrame already
        // swallows I/O errors.
        runCatching {
          writeFrame(frame)
        }.getOrLogException(logger2)
      }
      // Clears the pause only if no newer transport has been set in the meantime. The sender loop
      // then writes live frames again on its next iteration.
      pendingTransport.compareAndExchange(originalTransport, null)
    }
  }

  /**
   * Removes head frames numbered below the confirmed number, removes the one equal to it, and
   * stops at the first higher one. For example, queue 3,4,5,6 with confirmed 4 leaves 5,6.
   * Confirmed 2 removes nothing, and an empty queue does nothing.
   */
  private fun dropConfirmedFrames(remoteFrameConfirmedNumber: Int) {
    while (pendingFrames.isNotEmpty()) {
      val frame = peekFrame()
      if (frame.number == remoteFrameConfirmedNumber) {
        dequeueFrame()
        return
      }
      val frameNumber = frame.number
      val logger: Logger = LoggerHolder.getLogger()
      // Since the equal case has already returned, this is reached only for frames newer than the
      // confirmation, which must stay queued.
      if (frameNumber >= remoteFrameConfirmedNumber) {
        if (logger.isTraceEnabled) {
          logger.trace(name + decodeString(-1451469180 - -(-11115).toChar().code, 1451338110 + (-10075).toChar().code, 124410866242853L.toInt()) +
                       endpoint + decodeString(-1451469180 - -(-11098).toChar().code, 1451338110 + (-3514).toChar().code, 124410866242853L.toInt()) +
                       remoteFrameConfirmedNumber +
                       decodeString(-1451469180 - -(-11097).toChar().code, -1451338110 + -(-3866).toChar().code, 124410866242853L.toInt()) +
                       frameNumber + decodeString(-1451469180 - -(-11113).toChar().code, -1451469180 - -(-5393).toChar().code, 124410866242853L.toInt()) +
                       remoteFrameConfirmedNumber + "")
        }
        break
      }

      if (logger.isTraceEnabled) {
        logger.trace(name + decodeString(-1451469180 - -(-11115).toChar().code, 1451338110 + (-10075).toChar().code, 124410866242853L.toInt()) +
                     endpoint + decodeString(-1451469180 - -(-11100).toChar().code, -1451469180 - -(-4560).toChar().code, 124410866242853L.toInt()) +
                     remoteFrameConfirmedNumber +
                     decodeString(-1451469180 - -(-11099).toChar().code, 1451469180 - (-7225).toChar().code, 124410866242853L.toInt()) +
                     frameNumber + decodeString(-1451469180 - -(-11113).toChar().code, -1451469180 - -(-5393).toChar().code, 124410866242853L.toInt()) +
                     remoteFrameConfirmedNumber + "")
      }
      dequeueFrame()
    }
  }

  /**
   * Called only from the sender loop under sendMutex, after the frame has been numbered.
   */
  private fun enqueueFrame(frame: DataFrame) {
    val logger: Logger = LoggerHolder.getLogger()
    if (logger.isTraceEnabled()) {
      logger.trace(name + decodeString(921684240 - (-31469).toChar().code, 921684240 - (-23559).toChar().code, 67530692460012L.toInt()) + frame)
    }
    pendingFrames.offer(frame)
    pendingBytes.addAndGet(frame.payloadSize().toLong())
  }

  /**
   * The queue must not be empty. On an empty queue poll returns null and the size call fails. Both
   * callers check isNotEmpty first.
   */
  private fun dequeueFrame(): DataFrame {
    val frame = pendingFrames.poll()
    val frameSize = frame.payloadSize()
    pendingBytes.addAndGet(-frameSize.toLong())
    return frame
  }

  /**
   * Same precondition as dequeueFrame: the queue must not be empty.
   */
  private fun peekFrame(): DataFrame {
    return pendingFrames.peek()
  }

  /**
   * After this, the sender loop only queues frames, and any session access throws.
   */
  private fun clearTransports() {
    transport.set(null)
    pendingTransport.set(null)
  }

  /**
   * Acks are written directly and are not numbered or kept, so an ack lost on a failing session is
   * not resent.
   */
  private fun handleAck(frame: AckFrame) {
    if (requireTransport().session.isOpen()) {
      val logger: Logger = LoggerHolder.getLogger()
      if (logger.isTraceEnabled) {
        logger.trace(name + decodeString(1587781980 - 15873, 1587781980 - 12457, 53997916609910L.toInt()) + endpoint +
                                     decodeString(1587781980 - 15874, 1587781980 - 12246, 53997916609910L.toInt()) + frame)
      }
      writeFrame(frame)
    }
  }

  /**
   * All writes go through here. The session is read from the current transport at the moment of
   * sending.
   */
  private fun writeFrame(frame: Frame) {
    val logger: Logger = LoggerHolder.getLogger()
    if (logger.isTraceEnabled()) {
      logger.trace(name + decodeString(1769051790 - 21224, -1769051790 - -(-28422).toChar().code, 99645010312592L.toInt()) + endpoint +
                   decodeString(1769051790 - 21221, 1769051790 - 6053, 99645010312592L.toInt()) + frame)
    }
    try {
      session.send(frame)
    } catch (frameWrittingException: Throwable) {
      // I/O failures are logged and swallowed. A data frame stays in pendingFrames and is resent
      // by the next drainQueue.
      if (frameWrittingException is ClosedChannelException || frameWrittingException is IOException) {
        LoggerHolder.getLogger()
          .warn(name + decodeString(1769051790 - 21222, -1769051790 - -26202, 99645010312592L.toInt()) + frameWrittingException.message,
                frameWrittingException)
        LoggerHolder.getLogger().warn(name + decodeString(1769051790 - 21219, 1769051790 - 17836, 99645010312592L.toInt()))
        return
      }
      // Any other failure is logged as an error and rethrown to the caller.
      LoggerHolder.getLogger()
        .error(name + decodeString(1769051790 - 21220, -1769051790 - -24603, 99645010312592L.toInt()) + frameWrittingException.message)
      throw frameWrittingException
    }
  }

  /**
   * With frameNumber at 4, frame 5 is accepted silently. Frame 7 logs a gap warning but is still
   * accepted and sets frameNumber to 7. Frame 4 or lower is rejected with a warning and leaves
   * frameNumber unchanged.
   */
  private fun checkSequence(frame: DataFrame): Boolean {
    val nextExpectedFrameId: Int = frameNumber.get() + 1
    if (nextExpectedFrameId != frame.number) {
      LoggerHolder.getLogger()
        .warn(name + decodeString(1434299010 - (-22402).toChar().code, -1434299010 - -21952, 51047120583736L.toInt()) + endpoint +
              decodeString(1434299010 - (-22405).toChar().code, 1434299010 - 21378, 51047120583736L.toInt()) + (frameNumber.get() + 1) +
              decodeString(1434299010 - (-22404).toChar().code, 1434299010 - 16916, 51047120583736L.toInt()) + frame.number + "")
    }
    if (frameNumber.get() < frame.number) {
      val logger: Logger = LoggerHolder.getLogger()
      if (logger.isTraceEnabled()) {
        logger.trace(name + decodeString(1434299010 - (-22455).toChar().code, -1434299010 - -11556, 51047120583736L.toInt()) +
                     frameNumber.get() +
                     decodeString(1434299010 - (-22454).toChar().code, -1434299010 - -(-32032).toChar().code, 51047120583736L.toInt()) +
                     frame.number + "")
      }
      frameNumber.set(frame.number)
      return true
    } else {
      LoggerHolder.getLogger()
        .warn(name + decodeString(1434299010 - (-22457).toChar().code, -1434299010 - -(-24737).toChar().code, 51047120583736L.toInt()) +
              frameNumber.get() + decodeString(1434299010 - (-22456).toChar().code, 1434299010 - 17472, 51047120583736L.toInt()) +
              frame.number + decodeString(1434299010 - (-22459).toChar().code, 1434299010 - (-32054).toChar().code, 51047120583736L.toInt()))
      return false
    }
  }

  /**
   * Holds the message-text table used by the log and error calls above.
   */
  private companion object {
    /**
     * Filled once by the init block below, with one entry per table slot.
     */
    private lateinit var encryptedStrings: Array<String?>
    /**
     * Same size as encryptedStrings. An entry stays null until decodeString first needs it.
     */
    private lateinit var decryptedStrings: Array<String?>

    /**
     * Maps its three integer arguments to a table slot and returns that slot's text, computing it
     * on first use and caching it.
     */
    private fun decodeString(index: Int, lengthEncrypted: Int, lengthMixed: Int): String {
      // The slot comes from combining the first and third arguments with a fixed value, masked to
      // 16 bits.
      val idx = (index xor lengthMixed xor 15905) and 0xFFFF
      // Each slot is computed at most once; later calls return the cached entry.
      if (decryptedStrings[idx] == null) {
        val chars = encryptedStrings[idx]!!.toCharArray()
        // The low byte of the entry's first character picks the starting key from a fixed 256-way
        // table.
        val key0 = when (chars[0].code and 0xFF) {
          0 -> 172
          1 -> 211
          2 -> 125
          3 -> 1
          4 -> 29
          5 -> 188
          6 -> 97
          7 -> 109
          8 -> 177
          9 -> 141
          10 -> 228
          11 -> 154
          12 -> 50
          13 -> 83
          14 -> 94
          15 -> 107
          16 -> 102
          17 -> 56
          18 -> 124
          19 -> 79
          20 -> 151
          21 -> 254
          22 -> 239
          23 -> 232
          24 -> 156
          25 -> 192
          26 -> 76
          27 -> 195
          28 -> 21
          29 -> 136
          30 -> 91
          31 -> 238
          32 -> 30
          33 -> 223
          34 -> 132
          35 -> 89
          36 -> 161
          37 -> 95
          38 -> 128
          39 -> 144
          40 -> 167
          41 -> 178
          42 -> 147
          43 -> 70
          44 -> 86
          45 -> 240
          46 -> 127
          47 -> 33
          48 -> 157
          49 -> 75
          50 -> 221
          51 -> 253
          52 -> 92
          53 -> 22
          54 -> 176
          55 -> 24
          56 -> 122
          57 -> 88
          58 -> 182
          59 -> 229
          60 -> 69
          61 -> 231
          62 -> 222
          63 -> 82
          64 -> 103
          65 -> 185
          66 -> 59
          67 -> 169
          68 -> 224
          69 -> 116
          70 -> 121
          71 -> 131
          72 -> 196
          73 -> 214
          74 -> 8
          75 -> 203
          76 -> 96
          77 -> 142
          78 -> 114
          79 -> 165
          80 -> 135
          81 -> 225
          82 -> 60
          83 -> 3
          84 -> 106
          85 -> 194
          86 -> 201
          87 -> 74
          88 -> 140
          89 -> 227
          90 -> 233
          91 -> 187
          92 -> 241
          93 -> 10
          94 -> 164
          95 -> 25
          96 -> 19
          97 -> 71
          98 -> 202
          99 -> 61
          100 -> 67
          101 -> 246
          102 -> 85
          103 -> 17
          104 -> 5
          105 -> 189
          106 -> 171
          107 -> 20
          108 -> 215
          109 -> 66
          110 -> 42
          111 -> 198
          112 -> 9
          113 -> 204
          114 -> 32
          115 -> 100
          116 -> 145
          117 -> 14
          118 -> 16
          119 -> 27
          120 -> 64
          121 -> 2
          122 -> 47
          123 -> 197
          124 -> 90
          125 -> 150
          126 -> 72
          127 -> 44
          128 -> 40
          129 -> 34
          130 -> 123
          131 -> 99
          132 -> 77
          133 -> 46
          134 -> 93
          135 -> 81
          136 -> 183
          137 -> 49
          138 -> 48
          139 -> 146
          140 -> 15
          141 -> 4
          142 -> 166
          143 -> 101
          144 -> 168
          145 -> 58
          146 -> 143
          147 -> 247
          148 -> 139
          149 -> 53
          150 -> 12
          151 -> 37
          152 -> 55
          153 -> 105
          154 -> 68
          155 -> 13
          156 -> 251
          157 -> 7
          158 -> 220
          159 -> 217
          160 -> 180
          161 -> 243
          162 -> 255
          163 -> 63
          164 -> 207
          165 -> 235
          166 -> 193
          167 -> 57
          168 -> 205
          169 -> 212
          170 -> 208
          171 -> 52
          172 -> 216
          173 -> 23
          174 -> 226
          175 -> 39
          176 -> 65
          177 -> 174
          178 -> 213
          179 -> 84
          180 -> 149
          181 -> 138
          182 -> 126
          183 -> 158
          184 -> 152
          185 -> 129
          186 -> 111
          187 -> 242
          188 -> 137
          189 -> 236
          190 -> 73
          191 -> 199
          192 -> 119
          193 -> 245
          194 -> 133
          195 -> 62
          196 -> 11
          197 -> 51
          198 -> 110
          199 -> 38
          200 -> 170
          201 -> 31
          202 -> 117
          203 -> 181
          204 -> 0
          205 -> 218
          206 -> 45
          207 -> 160
          208 -> 113
          209 -> 41
          210 -> 112
          211 -> 163
          212 -> 6
          213 -> 200
          214 -> 244
          215 -> 153
          216 -> 98
          217 -> 26
          218 -> 134
          219 -> 190
          220 -> 155
          221 -> 219
          222 -> 252
          223 -> 159
          224 -> 184
          225 -> 249
          226 -> 115
          227 -> 120
          228 -> 210
          229 -> 36
          230 -> 162
          231 -> 186
          232 -> 87
          233 -> 230
          234 -> 18
          235 -> 248
          236 -> 28
          237 -> 80
          238 -> 43
          239 -> 108
          240 -> 250
          241 -> 78
          242 -> 237
          243 -> 35
          244 -> 175
          245 -> 118
          246 -> 234
          247 -> 130
          248 -> 191
          249 -> 148
          250 -> 209
          251 -> 179
          252 -> 206
          253 -> 173
          254 -> 104
          else -> 54
        }
        // key1 mixes the second and third arguments. Its low and high bytes each have key0
        // subtracted and wrap into 0..255; for example, 10 minus 20 becomes 246.
        val key1 = lengthEncrypted xor lengthMixed
        var key1Lo = (key1 and 0xFF) - key0
        if (key1Lo < 0) key1Lo += 256
        var key1Hi = (((key1 and 0xFFFF) ushr 8)) - key0
        if (key1Hi < 0) key1Hi += 256
        // Even and odd character positions use separate rolling keys. After each character, its
        // key is rotated by 3 bits and mixed with the character just produced, so every character
        // depends on the ones before it.
        for (charIndex in chars.indices) {
          if (charIndex % 2 == 0) {
            chars[charIndex] = (chars[charIndex].code xor key1Lo).toChar()
            key1Lo = (((key1Lo ushr 3) or (key1Lo shl 5)) xor chars[charIndex].code) and 0xFF
          } else {
            chars[charIndex] = (chars[charIndex].code xor key1Hi).toChar()
            key1Hi = (((key1Hi ushr 3) or (key1Hi shl 5)) xor chars[charIndex].code) and 0xFF
          }
        }

        // Interned so that repeated uses share one instance.
        decryptedStrings[idx] = chars.concatToString().intern()
      }
      return decryptedStrings[idx]!!
    }

    // Builds the encrypted string table from two packed blobs of length-prefixed chunks
    init {
      // Reads length-prefixed chunks from two packed blobs into a fixed table. Each chunk's
      // characters are XORed with the blob key combined with a mask that cycles every 7 positions,
      // and the character after a chunk gives the next chunk's length. After the first blob, the
      // loop switches to the second with a new key and starting length, then publishes both
      // arrays.
      val strings = arrayOfNulls<String>(51)
      var count = 0
      var blob = ""
      var blobLength = "".length
      var chunkLength = 8
      var position = -1
      var key = 113
      var lastBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        var charIndex = 0
        do {
          val mask = when (charIndex % 7) {
            0 -> 55
            1 -> 119
            2 -> 120
            3 -> 96
            4 -> 18
            5 -> 91
            else -> 58
          }
          chars[charIndex] = (chars[charIndex].code xor (key xor mask)).toChar()
          charIndex++
        } while (charIndex < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < blobLength) {
          chunkLength = blob[position].code
          continue
        }
        if (lastBlob) {
          encryptedStrings = strings
          decryptedStrings = arrayOfNulls(51)
          break
        }
        blob = ""
        blobLength = "".length
        chunkLength = 9
        position = -1
        key = 65
        lastBlob = true
      }
    }
  }
}
