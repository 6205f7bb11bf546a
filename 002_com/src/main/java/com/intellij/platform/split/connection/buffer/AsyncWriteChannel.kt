/*
 * Gives a byte channel whose writes return at once and whose bytes reach the wrapped channel
 * later, from one background thread. The write method copies each caller buffer into an unbounded
 * queue. The thread, started in the constructor, waits for queued data, sleeps for flushInterval
 * so more writes can collect, then sends everything queued in gathering writes. A write error
 * either just closes the wrapped channel or is stored in failure, which stops the loop and makes
 * later writes throw it. Ending the lifetime interrupts and joins the thread on the shared
 * application executor.
 */
package com.intellij.platform.split.connection.buffer

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.api.FrameSink
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import tlschannel.NeedsWriteException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * A generic asynchronous channel wrapper that buffers all write operations and flushes them in a background thread.
 */
class AsyncWriteChannel<T>(
  private val lifetime: Lifetime,
  private val channelName: String,
  private val channel: T,
  private val flushInterval: Duration,
) : FrameSink, ByteChannel
  where T : ByteChannel, T : GatheringByteChannel {
  // Unbounded, so put in write waits only if Integer.MAX_VALUE buffers are already queued; the
  // writer and the flush thread share it without other locking.
  private val queue: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()
  // Holds the error that stops flushing; write rethrows it on every later call, and both loops in
  // runFlushLoop test it before each pass.
  private val failure = AtomicReference<Throwable?>()

  // Used as the prefix of every log message from this instance.
  override val name = decode(321907920 - 63025, -321776850 - 61488, 47527786258757L.toInt()) + channelName

  init {
    // Daemon thread, so it does not keep the JVM running; flushing begins as soon as the object is
    // built.
    val thread = thread(isDaemon = true, name = decode(321907920 - 63032, -321776850 - 63431, 47527786258757L.toInt()) + channelName, priority = Thread.MAX_PRIORITY) {
      runFlushLoop()
    }
    // Stopping runs when the lifetime ends, not on close; close alone leaves the thread polling.
    lifetime.onTerminationIfAlive {
      scheduleThreadStop(thread)
    }
  }

  override fun isOpen(): Boolean = channel.isOpen

  // Closes only the wrapped channel; bytes still queued stay there, and write rejects new data
  // because isOpen is now false.
  override fun close() {
    SplitLogHolder.logger.trace { name + decode(400287780 - 7160, -400287780 + 3294, 102675087891443L.toInt()) }
    channel.close()
  }

  // Reads bypass the queue and go straight to the wrapped channel.
  override fun read(dst: ByteBuffer): Int {
    return channel.read(dst)
  }

  // Returns as soon as the bytes are queued, before any reach the wrapped channel, so a later
  // write error never reaches the caller of this call.
  override fun write(src: ByteBuffer): Int {
    val key = 45641404787187L.toInt()
    // Checked before failure, so a closed channel or ended lifetime yields ClosedChannelException
    // even when an error was also stored.
    if (!isOpen || lifetime.isNotAlive) {
      SplitLogHolder.logger.trace {
        name + decode(1212659640 + 18027, -1212659640 - 9451, key) + isOpen +
        decode(1212659640 + 18024, -1212659640 - 15525, key) + lifetime.isAlive
      }
      throw ClosedChannelException()
    }
    val e = failure.get()
    if (e != null) {
      SplitLogHolder.logger.trace { name + decode(1212659640 + 18025, 1212659640 - 661, key) }
      throw e
    }
    val remaining = src.remaining()
    // An empty buffer queues nothing, so the flush thread never sees zero-length entries.
    if (remaining <= 0) return 0
    // Takes a copy so the caller may reuse src at once; the queue never shares the caller's
    // memory.
    queue.put(ByteBuffer.wrap(src.copyRemaining()))
    SplitLogHolder.logger.trace {
      name + decode(1212659640 + 18030, -1212659640 - 6991, key) + remaining +
      decode(1212659640 + 18031, -1212659640 - 2009, key)
    }
    // Reports all remaining bytes as written, e.g. 120 for a buffer with 120 bytes left.
    return remaining
  }

  // Runs on the flush thread until failure is set or the thread is interrupted; interruption
  // usually shows up as an InterruptedException from poll or sleep.
  private fun runFlushLoop() {
    val key = 23020638852189L.toInt()
    SplitLogHolder.logger.debug(decode(385870080 - 25965, 385870080 - 21986, key) + channelName + decode(385870080 - 25956, 385870080 - 21529, key))
    try {
      while (failure.get() == null && !Thread.currentThread().isInterrupted) {
        SplitLogHolder.logger.trace { name + decode(385870080 - 25955, 385870080 - 14670, key) }
        // Returns null after one second with no data; flushPending then finds nothing and returns,
        // and the loop checks its exit conditions again.
        val firstElement = queue.poll(1000, TimeUnit.MILLISECONDS)
        SplitLogHolder.logger.trace { name + decode(385870080 - 25954, -385870080 + 4979, key) + queue.size }
        // Sleeps even when poll returned null, so each idle round takes about one second plus
        // flushInterval.
        Thread.sleep(flushInterval.toLong(DurationUnit.MILLISECONDS))
        flushPending(firstElement)
        // Keeps draining data that arrived during the previous write before going back to the
        // timed poll.
        while (queue.isNotEmpty() && failure.get() == null) {
          flushPending()
        }
      }
    }
    catch (_: InterruptedException) {
      SplitLogHolder.logger.debug { name + decode(385870080 - 25953, -385870080 + 24064, key) }
    }
    catch (t: Throwable) {
      SplitLogHolder.logger.error(name + decode(385870080 - 25960, 385870080 + 5609, key) + t.message, t)
    }
    SplitLogHolder.logger.debug { name + decode(385870080 - 25959, 385870080 - 537, key) }
  }

  // Hands the joins to the executor so the lifetime's termination does not wait up to a second for
  // them.
  private fun scheduleThreadStop(flushThread: Thread) {
    SplitLogHolder.logger.trace { name + decode(762303120 + 51043, -762434190 + 54871, 57586159144506L.toInt()) }
    AppExecutorUtil.getAppExecutorService().execute {
      interruptAndJoin(flushThread)
    }
  }

  private fun interruptAndJoin(flushThread: Thread) {
    val key = 47407114242366L.toInt()
    val errorLogger = RdDefaultErrorLoggerHolder.defaultErrorLogger
    try {
      // Waits first, giving an ongoing flush up to 500 ms to finish, then interrupts and waits up
      // to 500 ms more before warning that the thread is still running.
      flushThread.join(500)
      flushThread.interrupt()
      flushThread.join(500)
      if (flushThread.isAlive) {
        SplitLogHolder.logger.warn(name + decode(734778420 - 13627, 734778420 - 8497, key))
      }
    }
    catch (t: Throwable) {
      errorLogger.error(decode(734778420 - 13628, 734778420 - 15458, key) + "${t.javaClass.name} ${t.message}", t)
    }
  }

  // Sends firstElement, taken earlier by poll, plus all buffers queued now, in one batch.
  private fun flushPending(firstElement: ByteBuffer? = null) {
    val key = 7921036684948L.toInt()
    val buffers = mutableListOf<ByteBuffer>()
    firstElement?.let { buffers.add(it) }
    // Adds the rest of the queue after firstElement, keeping the order in which write queued them.
    queue.drainTo(buffers)
    if (buffers.isEmpty()) return
    try {
      val buffersArray = buffers.toTypedArray()
      SplitLogHolder.logger.trace {
        val totalBytes = buffers.sumOf { it.remaining() }
        name + decode(-1116978540 - 2385, -1116978540 - 176, key) + totalBytes +
        decode(-1116978540 - 2386, -1116978540 - 13847, key)
      }
      // A gathering write may send only part of the batch, so it repeats on the same array until
      // no buffer has bytes left; each write moves the positions of the buffers.
      while (buffers.any(ByteBuffer::hasRemaining)) {
        channel.write(buffersArray)
      }
      return
    }
    catch (e: ClosedByInterruptException) {
      // Closing and interrupt errors, here and in the next three handlers, close the channel
      // without setting failure, so the flush loop keeps running.
      handleWriteFailure(e, buffers)
    }
    catch (e: InterruptedException) {
      handleWriteFailure(e, buffers)
    }
    catch (e: ClosedChannelException) {
      handleWriteFailure(e, buffers)
    }
    catch (e: NeedsWriteException) {
      handleWriteFailure(e, buffers)
    }
    catch (t: Throwable) {
      // Only unexpected errors may be stored in failure, which ends the flush loop.
      recordFailure(t)
      handleWriteFailure(t, buffers)
    }
  }

  // Logs the error and warns if part of the batch was not sent; those bytes are dropped, since the
  // buffers are not put back in the queue.
  private fun handleWriteFailure(t: Throwable, buffers: List<ByteBuffer>) {
    val key = 140675873855514L.toInt()
    SplitLogHolder.logger.warn(name + decode(1484892030 + 59476, -1485023100 + 52541, key), t)
    val hasRemaining = buffers.any(ByteBuffer::hasRemaining)
    if (hasRemaining) {
      SplitLogHolder.logger.warn(name + decode(1484892030 + 59475, -1485023100 + 44834, key))
    }
    // Skips close when the channel is already closed.
    if (!isOpen) return
    SplitLogHolder.logger.info(name + decode(1484892030 + 59474, -1485023100 + 55417, key))
    close()
  }

  private fun recordFailure(t: Throwable) {
    val key = 120335337153407L.toInt()
    // An error whose message contains the matching text, ignoring case, is only logged; failure
    // stays unset and flushing goes on.
    if (t.message?.contains(decode(1056555270 - 3156, -1056555270 - 908, key), ignoreCase = true) == true) {
      SplitLogHolder.logger.warn(name + decode(1056555270 - 3155, 1056555270 + 15510, key) + isOpen)
      return
    }
    SplitLogHolder.logger.warn(name + decode(1056555270 - 3158, -1056555270 - 4200, key), t)
    failure.set(t)
  }

  private companion object {
    /**
     * Holds the packed string entries in the order unpack stores them; decode reads them by index.
     */
    private val encodedStrings = arrayOfNulls<String>(32)
    /**
     * Caches each decoded entry by index, so decode does the work for an index once.
     */
    private val decodedStrings: Array<String?>

    init {
      // The string table is packed as length-prefixed, XOR-masked chunks
      val count = unpack("", 8, 55, 0)
      unpack("", 55, 10, count)
      decodedStrings = arrayOfNulls(32)
    }

    /**
     * Splits packed into chunks: the first is firstLength chars long, and each later chunk's
     * length is the code of the char just before it. Each chunk is stored at the next index from
     * start, and the next free index is returned.
     */
    private fun unpack(packed: String, firstLength: Int, mask: Int, start: Int): Int {
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          val mix = when (i % 7) { 0 -> 49; 1 -> 48; 2 -> 102; 3 -> 84; 4 -> 88; 5 -> 110; else -> 121 }
          // Each char is XORed with mask XORed with a value that repeats every 7 positions.
          chars[i] = (chars[i].code xor (mask xor mix)).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        length = packed[offset].code
        offset++
      }
    }

    /** Decodes the string table entry selected by [id] and [key], caching the result. */
    private fun decode(id: Int, seed: Int, key: Int): String {
      // Both inputs are mixed with key and the constant, and the lower 16 bits give the table
      // index.
      val index = (id xor key xor 0xd7d9) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The first char's low byte, passed through substitute, gives the shift taken from both
      // starting keys.
      val shift = substitute(chars[0].code and 0xff)
      val mixed = seed xor key
      // Keeps the key in 0..255, e.g. a low byte of 10 with shift 30 gives -20, then 236.
      var even = (mixed and 0xff) - shift
      if (even < 0) even += 256
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) odd += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          // Rotates the 8-bit key right by 3 and XORs in the decoded char, so each result depends
          // on all earlier chars in the same even or odd position; e.g. key 1 becomes 32 before
          // the XOR.
          even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }

    /**
     * Maps each value from 0 to 254 to a fixed byte; decode passes only values masked to 0..255,
     * so every other input, in practice 255, gives 182.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 89; 1 -> 238; 2 -> 154; 3 -> 156; 4 -> 252; 5 -> 125; 6 -> 255; 7 -> 124
      8 -> 21; 9 -> 218; 10 -> 152; 11 -> 180; 12 -> 78; 13 -> 171; 14 -> 47; 15 -> 113
      16 -> 212; 17 -> 45; 18 -> 27; 19 -> 172; 20 -> 146; 21 -> 133; 22 -> 91; 23 -> 189
      24 -> 194; 25 -> 176; 26 -> 150; 27 -> 65; 28 -> 159; 29 -> 69; 30 -> 170; 31 -> 107
      32 -> 147; 33 -> 33; 34 -> 200; 35 -> 178; 36 -> 235; 37 -> 127; 38 -> 166; 39 -> 241
      40 -> 145; 41 -> 77; 42 -> 201; 43 -> 11; 44 -> 6; 45 -> 210; 46 -> 34; 47 -> 144
      48 -> 168; 49 -> 25; 50 -> 157; 51 -> 195; 52 -> 126; 53 -> 99; 54 -> 82; 55 -> 151
      56 -> 62; 57 -> 29; 58 -> 222; 59 -> 66; 60 -> 51; 61 -> 214; 62 -> 246; 63 -> 198
      64 -> 119; 65 -> 64; 66 -> 17; 67 -> 211; 68 -> 247; 69 -> 237; 70 -> 160; 71 -> 149
      72 -> 179; 73 -> 148; 74 -> 87; 75 -> 112; 76 -> 5; 77 -> 3; 78 -> 54; 79 -> 128
      80 -> 217; 81 -> 244; 82 -> 228; 83 -> 2; 84 -> 233; 85 -> 215; 86 -> 208; 87 -> 70
      88 -> 74; 89 -> 243; 90 -> 213; 91 -> 239; 92 -> 173; 93 -> 122; 94 -> 10; 95 -> 53
      96 -> 57; 97 -> 73; 98 -> 163; 99 -> 22; 100 -> 197; 101 -> 139; 102 -> 118; 103 -> 93
      104 -> 188; 105 -> 161; 106 -> 38; 107 -> 81; 108 -> 109; 109 -> 249; 110 -> 229; 111 -> 204
      112 -> 1; 113 -> 16; 114 -> 131; 115 -> 59; 116 -> 221; 117 -> 199; 118 -> 162; 119 -> 120
      120 -> 230; 121 -> 186; 122 -> 202; 123 -> 135; 124 -> 116; 125 -> 31; 126 -> 220; 127 -> 15
      128 -> 23; 129 -> 141; 130 -> 184; 131 -> 72; 132 -> 153; 133 -> 95; 134 -> 206; 135 -> 35
      136 -> 60; 137 -> 40; 138 -> 4; 139 -> 185; 140 -> 67; 141 -> 240; 142 -> 123; 143 -> 167
      144 -> 236; 145 -> 0; 146 -> 102; 147 -> 158; 148 -> 98; 149 -> 108; 150 -> 83; 151 -> 85
      152 -> 41; 153 -> 42; 154 -> 138; 155 -> 177; 156 -> 39; 157 -> 56; 158 -> 137; 159 -> 207
      160 -> 191; 161 -> 183; 162 -> 136; 163 -> 9; 164 -> 105; 165 -> 111; 166 -> 251; 167 -> 90
      168 -> 114; 169 -> 134; 170 -> 192; 171 -> 121; 172 -> 216; 173 -> 26; 174 -> 96; 175 -> 94
      176 -> 110; 177 -> 254; 178 -> 155; 179 -> 36; 180 -> 225; 181 -> 32; 182 -> 196; 183 -> 28
      184 -> 115; 185 -> 169; 186 -> 12; 187 -> 101; 188 -> 52; 189 -> 174; 190 -> 223; 191 -> 80
      192 -> 20; 193 -> 18; 194 -> 250; 195 -> 84; 196 -> 130; 197 -> 219; 198 -> 181; 199 -> 253
      200 -> 232; 201 -> 48; 202 -> 79; 203 -> 86; 204 -> 49; 205 -> 226; 206 -> 30; 207 -> 58
      208 -> 143; 209 -> 227; 210 -> 140; 211 -> 55; 212 -> 8; 213 -> 242; 214 -> 63; 215 -> 13
      216 -> 71; 217 -> 231; 218 -> 224; 219 -> 187; 220 -> 88; 221 -> 7; 222 -> 75; 223 -> 68
      224 -> 44; 225 -> 205; 226 -> 50; 227 -> 106; 228 -> 19; 229 -> 209; 230 -> 245; 231 -> 103
      232 -> 104; 233 -> 14; 234 -> 61; 235 -> 117; 236 -> 234; 237 -> 165; 238 -> 100; 239 -> 24
      240 -> 203; 241 -> 97; 242 -> 43; 243 -> 190; 244 -> 248; 245 -> 76; 246 -> 175; 247 -> 132
      248 -> 164; 249 -> 142; 250 -> 129; 251 -> 37; 252 -> 46; 253 -> 92; 254 -> 193
      else -> 182
    }
  }
}
