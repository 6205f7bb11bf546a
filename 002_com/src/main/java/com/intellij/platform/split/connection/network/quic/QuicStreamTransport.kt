package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.property.LockedProperty
import java.util.concurrent.BlockingDeque

/** A QUIC stream as queues: bytes received, bytes to send, and wake-ups for the QUIC loop. */
abstract class QuicStreamTransport {
  abstract val name: String
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  abstract val wakeupQueue: BlockingDeque<Boolean>
  internal abstract val connected: LockedProperty
}
