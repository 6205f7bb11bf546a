/*
 * Carries frames over a ByteChannel as length-prefixed messages: each frame goes out as a 4-byte
 * big-endian payload length followed by the payload, and is read back the same way before
 * FrameCodec.parse turns it into a Frame. A reader coroutine started by startReading puts parsed
 * frames on an unbounded frame queue and any failure on an unbounded error queue. Before start,
 * receiveFrame takes AckFrames straight from the frame queue. After start, two forwarding
 * coroutines drain both queues into shared flows, and subscribers collect those flows with their
 * own filters. Subscriptions belong before start, because the flows replay nothing to late
 * collectors.
 */
package com.intellij.platform.split.connection.buffer

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.api.FrameSink
import com.intellij.platform.split.connection.property.buffer.codec.AckFrame
import com.intellij.platform.split.connection.property.buffer.codec.ControlFrame
import com.intellij.platform.split.connection.property.buffer.codec.Frame
import com.intellij.platform.split.connection.property.buffer.codec.FrameCodec
import com.intellij.platform.split.connection.property.buffer.codec.UnexpectedFrameException
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

/**
 * Blocking channel reads and writes run inside coroutines on Dispatchers.IO.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class FrameConnection(
  lifetime: Lifetime,
  id: String,
  internal val channel: ByteChannel
) : Transport2, FrameSink {
  /**
   * Bounds the reader and forwarding coroutines; subscribers pass their own lifetime, which
   * controls only their collectors.
   */
  private val lifetime: Lifetime = lifetime

  /**
   * Opens every log message this connection writes, with the id appended after a fixed prefix.
   */
  override val name: String =
    decodeString(-1829475060 - -57505, -1829343990 + -64462, 115300226482778L.toInt()) + id

  // internal frames pipeline
  private val frameFlow: NamedSharedFlow<Frame> = NamedSharedFlow(
    decodeString(-1829475060 - -57502, -1829475060 - -62987, 115300226482778L.toInt()),
    MutableSharedFlow()
  )

  /**
   * Unbounded, so the reader's send never waits for capacity and a slow consumer cannot stall
   * reading from the channel.
   */
  internal val frameQueue: NamedChannel<Frame> = NamedChannel(
    decodeString(-1829475060 - -57503, -1829475060 - -39290, 115300226482778L.toInt()),
    Channel<Frame>(UNLIMITED).also { c -> c.invokeOnClose(::onFrameQueueClosed) }
  )

  /**
   * Receives errors from errorQueue once start runs.
   */
  private val errorFlow: NamedSharedFlow<Throwable> = NamedSharedFlow(
    decodeString(-1829475060 - -57500, -1829475060 - -44374, 115300226482778L.toInt()),
    MutableSharedFlow()
  )

  internal val errorQueue: NamedChannel<Throwable> = NamedChannel(
    decodeString(-1829475060 - -57501, -1829475060 - -54761, 115300226482778L.toInt()),
    Channel<Throwable>(UNLIMITED).also { c -> c.invokeOnClose(::onErrorQueueClosed) }
  )

  /**
   * Set once by start; after that receiveFrame refuses to run and new subscriptions log a warning.
   */
  private val started = AtomicBoolean(false)

  private val isStarted: Boolean get() = started.get()
  /**
   * Set once by startReading so that only one reader coroutine ever consumes the channel.
   */
  private val reading = AtomicBoolean(false)
  private val isReading: Boolean get() = reading.get()

  override fun sendFrame(frame: Frame) {
    val seed = 16767913195509L.toInt()
    // rewind moves the position back to 0, so the whole payload up to its limit is sent even if it
    // was read before.
    val payload: ByteBuffer = frame.buffer.rewind()
    val payloadLength: Int = payload.remaining()
    // For a 10-byte payload this is 14, the 4-byte length header plus the body.
    val totalLength: Int = HEADER_SIZE + payloadLength

    LOG.trace { name + decodeString(-360835710 - 7546, 360835710 + 10948, seed) + payloadLength + decodeString(-360835710 - 7543, -360835710 - 22620, seed) }

    val out: ByteBuffer = when {
      // A frame that fits in 65536 bytes reuses this thread's write buffer, sliced and limited to
      // exactly totalLength; a 65537-byte frame gets a fresh allocation.
      totalLength <= BUFFER_SIZE -> WRITE_BUFFERS.get().slice().limit(totalLength)
      else -> ByteBuffer.allocate(totalLength)
    }
    // putInt writes big-endian, the byte order readFrame's getInt expects.
    out.putInt(payloadLength)
    out.put(payload)
    out.rewind()

    // On a closed channel the frame is dropped with only a trace log and no exception.
    if (!channel.isOpen) {
      LOG.trace { name + decodeString(-360835710 - 7544, -360835710 - 7505, seed) }
      return
    }

    val ok: Boolean = channel.writeAll(out)
    // A false result from writeAll becomes an IllegalStateException for the caller.
    check(ok) { name + decodeString(-360835710 - 7541, 360835710 + 12228, seed) }
  }

  override fun subscribe(lifetime: Lifetime, filter: (Frame) -> Boolean, handler: (Frame) -> Unit) {
    subscribeFlow(lifetime, frameFlow, filter, handler)
  }

  override fun subscribeErrors(lifetime: Lifetime, handler: (Throwable) -> Unit) {
    // Error subscribers get every error, because the filter accepts everything.
    subscribeFlow(lifetime, errorFlow, Companion::alwaysTrue, handler)
  }

  override fun start() {
    val seed = 80225980333085L.toInt()
    // compareAndSet lets only the first call start the forwarders; later calls log a warning and
    // return.
    if (!started.compareAndSet(false, true)) {
      LOG.warn(name + decodeString(-286256880 - -41704, 286256880 - 50693, seed))
      return
    }
    forwardQueue(frameQueue, frameFlow)
    forwardQueue(errorQueue, errorFlow)
  }

  @Throws(UnexpectedFrameException::class)
  override suspend fun receiveFrame(): AckFrame {
    val seed = 78663140159592L.toInt()
    // Needs the reader running, or nothing would ever fill frameQueue.
    check(isReading) { decodeString(-814075770 + -61688, -814206840 - -62191, seed) }
    // After start the forwarders also take from frameQueue, so each frame would go to only one of
    // the two consumers.
    check(!isStarted) { decodeString(-814075770 + -61687, -814075770 + -50659, seed) }
    // Suspends until the reader queues the next frame.
    val frame = frameQueue.channel.receive()
    when (frame) {
      is AckFrame -> {
        LOG.trace { name + decodeString(-814075770 + -61694, -814075770 + -47606, seed) + frame }
        return frame
      }
      is ControlFrame -> {
        // Control frames are dropped and the method waits again, so only an AckFrame or an
        // unexpected frame ends the call.
        return receiveFrame()
      }
      else -> throw UnexpectedFrameException(AckFrame::class.java, frame)
    }
  }

  override fun startReading() {
    val seed = 2521009376481L.toInt()
    LOG.debug { name + decodeString(136443870 - 13531, -136443870 - -16880, seed) }
    // Runs before the compareAndSet, so a repeat call on a closed channel throws rather than just
    // logging.
    check(channel.isOpen) { name + decodeString(136443870 - 13532, -136443870 - -8793, seed) + channel }
    if (!reading.compareAndSet(false, true)) {
      LOG.info(name + decodeString(136443870 - 13521, -136443870 - -25712, seed))
      return
    }

    lifetime.launch(Dispatchers.IO) {
      try {
        while (true) {
          // A null from readFrame, for a closed channel or a failed header read, ends reading
          // quietly without queuing an error.
          val frame: Frame = readFrame() ?: break
          // A frame read after the lifetime ends is discarded instead of queued.
          if (!lifetime.isAlive) return@launch
          enqueueFrame(frame)
        }
      }
      catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine cancels normally instead of reporting it as a
        // connection error.
        throw e
      }
      catch (e: Throwable) {
        // Any other failure, including the size checks in readFrame, is queued once and ends the
        // loop; reading stays true, so startReading cannot restart it.
        enqueueError(e)
      }
    }
  }

  internal fun readFrame(): Frame? {
    val seed = 94838476009495L.toInt()
    // Uses this thread's read buffer; the header and any body of up to 65536 bytes share it.
    val base = READ_BUFFERS.get().rewind()
    val sizeBuf = base.slice().limit(HEADER_SIZE)

    if (!channel.isOpen) {
      LOG.warn(name + decodeString(-1303097940 - 19890, 1303097940 + 23647, seed))
      return null
    }

    // The 4-byte slice shares storage with base, so the length lands at the start of base.
    val headerOk: Boolean = channel.readAll(sizeBuf)
    if (!headerOk) {
      LOG.warn(name + decodeString(-1303097940 - 19891, -1303097940 + -41577, seed))
      return null
    }

    base.rewind()
    val len: Int = base.getInt()
    // A zero length is allowed and yields an empty payload; a negative length fails.
    check(len >= MIN_LENGTH) { name + decodeString(-1303097940 - 19892, -1303097940 + -37122, seed) + len }
    // Caps a frame at 300,000,000 bytes so a corrupt header cannot force a huge allocation.
    check(len <= MAX_FRAME_SIZE) {
      name + decodeString(-1303097940 - 19885, -1303097940 + -38665, seed) + len + decodeString(-1303097940 - 19886, 1303097940 + 50164, seed)
    }

    val payload = when {
      // A body that fits overwrites the header bytes in the shared buffer; a 70000-byte body gets
      // its own buffer.
      len <= BUFFER_SIZE -> base.rewind()
      else -> ByteBuffer.allocate(len)
    }
    val body = payload.slice().limit(len)

    val bodyOk: Boolean = channel.readAll(body)
    check(bodyOk) { name + decodeString(-1303097940 - 19888, -1303097940 + -40088, seed) + len }

    // A new slice with position 0 and limit len, so the parser sees exactly the body bytes.
    val result = payload.rewind().slice().limit(len)
    val frame: Frame = FrameCodec.parse(result)

    LOG.trace { name + decodeString(-1303097940 - 19945, 1303097940 + 27421, seed) + frame }
    return frame
  }

  internal suspend fun enqueueFrame(frame: Frame): Unit =
    offer(frameQueue, frame)

  internal suspend fun enqueueError(t: Throwable): Unit =
    offer(errorQueue, t)

  /**
   * Sending on an unlimited channel does not suspend for capacity.
   */
  private suspend fun <T : Any> offer(channel: NamedChannel<T>, entry: T) {
    val seed = 65737055120594L.toInt()
    LOG.trace {
      name + decodeString(1714264530 + 35125, -1714264530 + -47702, seed) + channel.name + decodeString(1714264530 + 35122, -1714264530 + -48290, seed) + entry
    }
    channel.channel.send(entry)
  }

  private fun <T : Any> subscribeFlow(lifetime: Lifetime, flow: NamedSharedFlow<T>, filter: (T) -> Boolean, handler: (T) -> Unit) {
    val seed = 118288035855349L.toInt()
    LOG.debug { decodeString(-341568420 - -8134, -341568420 - -22336, seed) + flow.name }
    // The shared flows do not replay, so a collector added after forwarding starts misses frames
    // emitted before it subscribed.
    if (isStarted) LOG.warn(name + decodeString(-341568420 - -8137, 341568420 + 1829, seed))
    // Each subscription gets its own collector coroutine, which stops when the subscriber's
    // lifetime ends.
    lifetime.launch(Dispatchers.IO) {
      flow.flow
        .filter { filter(it) }
        .collect { handler(it) }
    }
  }

  private fun <T : Any> forwardQueue(queue: NamedChannel<T>, flow: NamedSharedFlow<T>) {
    lifetime.launch(Dispatchers.IO) {
      while (lifetime.isAlive) {
        val entry: T = queue.channel.receive()
        // With no buffer, emit waits until every current collector takes the entry, so a slow
        // handler holds up forwarding while the queue keeps growing.
        flow.flow.emit(entry)
      }
    }
  }

  /**
   * The cause is null when the channel closes normally.
   */
  private fun onFrameQueueClosed(e: Throwable?): Unit =
    LOG.debug { name + decodeString(953927460 - 64692, -953927460 - -57899, 137515309024673L.toInt()) + e }

  private fun onErrorQueueClosed(e: Throwable?): Unit =
    LOG.debug { name + decodeString(-57277590 - -34199, 57277590 - 63384, 81995277862611L.toInt()) + e }

  companion object {
    /**
     * unpackStrings cycles through these seven keys by character index.
     */
    private val STRING_XOR_KEYS: IntArray = intArrayOf(31, 32, 8, 95, 56, 15, 11)

    /**
     * decodeString indexes this by the low byte of an entry's first character to get the shift it
     * subtracts from both keys.
     */
    private val STRING_SUBSTITUTION: IntArray = intArrayOf(
      165, 132, 101, 79, 42, 143, 152, 240, 85, 28, 113, 7, 236, 99, 15, 82,
      119, 81, 51, 31, 120, 92, 50, 149, 65, 59, 125, 195, 137, 107, 11, 255,
      211, 218, 112, 115, 200, 223, 162, 182, 175, 179, 0, 193, 118, 161, 157, 100,
      239, 242, 5, 171, 151, 36, 221, 74, 128, 250, 105, 90, 146, 73, 181, 196,
      103, 23, 164, 97, 225, 37, 207, 129, 68, 155, 142, 71, 33, 53, 166, 69,
      70, 230, 63, 201, 222, 204, 2, 226, 208, 150, 177, 16, 48, 167, 131, 209,
      64, 91, 206, 19, 47, 77, 4, 122, 191, 176, 110, 95, 183, 89, 40, 148,
      217, 205, 26, 228, 12, 168, 234, 106, 66, 232, 154, 140, 72, 212, 141, 216,
      17, 184, 133, 233, 98, 61, 135, 34, 189, 231, 3, 227, 123, 39, 170, 190,
      127, 243, 246, 139, 111, 253, 188, 9, 210, 241, 62, 130, 147, 254, 29, 25,
      117, 114, 93, 102, 78, 22, 163, 136, 252, 237, 238, 108, 14, 158, 8, 46,
      116, 76, 44, 134, 153, 104, 96, 244, 6, 30, 55, 197, 219, 56, 41, 251,
      145, 18, 84, 235, 83, 224, 180, 58, 20, 174, 60, 38, 173, 13, 24, 187,
      88, 138, 124, 43, 178, 213, 202, 192, 159, 247, 249, 52, 203, 45, 67, 86,
      109, 215, 21, 194, 144, 10, 75, 156, 35, 49, 186, 54, 214, 199, 198, 220,
      80, 126, 121, 172, 245, 87, 1, 160, 185, 27, 94, 248, 169, 57, 32, 229
    )

    /**
     * Filled from two blobs; the second starts at the index that the first call returns.
     */
    private val ENCODED_STRINGS: Array<String?> = arrayOfNulls<String>(40).also { table ->
      val count = unpackStrings("", 8, 33, table, 0)
      unpackStrings("", 42, 71, table, count)
    }

    /**
     * Cache parallel to ENCODED_STRINGS; each entry is decoded on first use and reused after that.
     */
    private val DECODED_STRINGS: Array<String?> = arrayOfNulls(40)

    internal val LOG: Logger = logger<FrameConnection>()

    /**
     * Size of each thread's reusable read and write buffer; longer frames allocate their own.
     */
    private const val BUFFER_SIZE = 65536
    private const val HEADER_SIZE = 4
    private const val MIN_LENGTH = 0
    private const val MAX_FRAME_SIZE = 300_000_000

    /**
     * One buffer per thread, so calls on different threads never write into the same buffer.
     */
    private val READ_BUFFERS: ThreadLocal<ByteBuffer> = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }
    private val WRITE_BUFFERS: ThreadLocal<ByteBuffer> = ThreadLocal.withInitial { ByteBuffer.allocate(BUFFER_SIZE) }

    private fun <T : Any> alwaysTrue(t: T): Boolean = true

    // Splits a blob into chunks (the first of fixed length, the rest prefixed by a length char)
    // and XOR-masks each chunk into the table, starting at the given index.
    private fun unpackStrings(blob: String, firstLength: Int, mask: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // Each character is XORed with the mask combined with key i mod 7.
          chars[i] = (chars[i].code xor (mask xor STRING_XOR_KEYS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        into[count++] = String(chars).intern()
        position += length
        // Returns the next free table index once the blob is used up.
        if (position >= blob.length) return count
        // The character after each chunk gives the next chunk's length.
        length = blob[position].code
        position++
      }
    }

    // Decodes the table entry selected by the arguments once and caches it.
    private fun decodeString(first: Int, second: Int, seed: Int): String {
      // Only the low 16 bits of the mix form the table index.
      val index = (first xor seed xor 0xffff8ff4.toInt()) and 0xffff
      var cached = DECODED_STRINGS[index]
      if (cached == null) {
        val chars = ENCODED_STRINGS[index]!!.toCharArray()
        val shift = STRING_SUBSTITUTION[chars[0].code and 0xff]
        val mixed = second xor seed
        // Even and odd positions use the low and second bytes of second xor seed, each reduced by
        // the shift and wrapped into 0 to 255.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // An 8-bit right rotation by 3, XORed with the decoded character, gives the key for
            // the next even position.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            // Odd positions update their own key the same way, independent of the even key.
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        cached = String(chars).intern()
        DECODED_STRINGS[index] = cached
      }
      return cached
    }
  }
}
