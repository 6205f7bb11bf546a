package com.intellij.platform.split.connection.property.buffer.codec

import com.intellij.platform.split.connection.impl.protocol.session.EstablishedConnection
import java.nio.ByteBuffer

/** A unit of the connection's protocol; [buffer] holds its encoded form: a type byte, then its fields. */
sealed class Frame {
  /**
   * Encoded anew on each read and flipped, ready to write. For example, a DataFrame with 3 bytes
   * gives 1 + 8 + 3 = 12 bytes.
   */
  val buffer: ByteBuffer
    get() = ByteBuffer.allocate(1 + bodySize()).put(type).also { writeBody(it) }.flip()

  protected abstract val type: Byte
  protected abstract fun bodySize(): Int
  protected abstract fun writeBody(out: ByteBuffer)
}

/** Payload [bytes], numbered by the sender, confirming the last frame the sender received. */
class DataFrame(var number: Int, private val confirmed: Int, val bytes: ByteArray) : Frame() {
  /**
   * The type byte must match the branch in FrameCodec.parse that reads this frame back.
   */
  override val type: Byte get() = FrameCodec.DATA
  fun confirmedNumber(): Int = confirmed
  fun payloadSize(): Int = bytes.size
  /**
   * Two 4-byte ints, then the payload with no length. The payload runs to the buffer's end, so the
   * buffer must hold exactly one frame.
   */
  override fun bodySize() = 8 + bytes.size
  override fun writeBody(out: ByteBuffer) {
    // ByteBuffer writes big-endian by default, and parse reads the same order.
    out.putInt(number).putInt(confirmed).put(bytes)
  }
  override fun toString() = "DataFrame(number=$number, confirmed=$confirmed, size=${bytes.size})"
}

/** The answer to a frame: accepted or not. */
open class AckFrame(private val accepted: Boolean) : Frame(), EstablishedConnection {
  override val type: Byte get() = FrameCodec.ACK
  fun isAccepted(): Boolean = accepted
  override fun bodySize() = 1
  override fun writeBody(out: ByteBuffer) {
    // parse takes any nonzero byte as accepted.
    out.put(if (accepted) 1 else 0)
  }
  override fun toString() = "AckFrame(accepted=$accepted)"
}

/** An acknowledgement that carries the number of the last data frame its sender received. */
class HeartbeatFrame(val number: Int) : AckFrame(true) {
  /**
   * A subclass of AckFrame, so an AckFrame check also matches heartbeats, but the accepted flag is
   * never written.
   */
  override val type: Byte get() = FrameCodec.HEARTBEAT
  override fun bodySize() = 4
  override fun writeBody(out: ByteBuffer) {
    out.putInt(number)
  }
  override fun toString() = "HeartbeatFrame(number=$number)"
}

/** Connection control data, such as a transport's header. */
class ControlFrame(val data: ByteArray) : Frame() {
  override val type: Byte get() = FrameCodec.CONTROL
  /**
   * No length prefix: the data runs to the buffer's end, as DataFrame's payload does.
   */
  override fun bodySize() = data.size
  override fun writeBody(out: ByteBuffer) {
    out.put(data)
  }
  override fun toString() = "ControlFrame(size=${data.size})"
}

class UnexpectedFrameException(expected: Class<*>, frame: Frame) :
  Exception("expected ${expected.simpleName}, got $frame")

object FrameCodec {
  /**
   * These are wire values, so changing one breaks decoding on the other side.
   */
  internal const val DATA: Byte = 0
  internal const val ACK: Byte = 1
  internal const val HEARTBEAT: Byte = 2
  internal const val CONTROL: Byte = 3

  /** Reads a frame from its encoded form. */
  fun parse(buffer: ByteBuffer): Frame {
    // Reads from the current position. A buffer too short for the fields throws
    // BufferUnderflowException.
    val type = buffer.get()
    return when (type) {
      DATA -> DataFrame(buffer.getInt(), buffer.getInt(), remaining(buffer))
      ACK -> AckFrame(buffer.get() != 0.toByte())
      HEARTBEAT -> HeartbeatFrame(buffer.getInt())
      CONTROL -> ControlFrame(remaining(buffer))
      else -> throw IllegalArgumentException("unknown frame type $type")
    }
  }

  /**
   * Takes all remaining bytes and leaves the buffer empty. An empty remainder gives an empty
   * array.
   */
  private fun remaining(buffer: ByteBuffer) = ByteArray(buffer.remaining()).also { buffer.get(it) }

  object FrameFactory {
    /** The header frame a transport sends first. */
    fun create(headerData: ByteArray): ControlFrame = ControlFrame(headerData)

    fun createHeartbeat(number: Int): HeartbeatFrame = HeartbeatFrame(number)
  }
}
