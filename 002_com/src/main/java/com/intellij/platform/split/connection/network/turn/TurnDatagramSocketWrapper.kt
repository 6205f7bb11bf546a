/*
 * A background thread reads datagrams from one UDP socket and routes each one by its sender
 * address. Subscriptions join concurrent lists and are removed when their lifetime ends. Sends go
 * straight to the socket on the caller's thread.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

private val logger = logger<TurnDatagramSocketWrapper>()

/**
 * The UDP socket that STUN, TURN and QUIC share: a daemon thread receives its packets and passes each
 * to the handlers of its source address, or to the remaining-packet handlers. The socket closes
 * with [lifetime].
 */
class TurnDatagramSocketWrapper(lifetime: Lifetime, private val socket: DatagramSocket) : IDatagramSocketWrapper {
  // A sender's entry stays in the map after all its handlers are removed, so an empty list, not a
  // missing key, sends packets to the remaining handlers.
  private val addressHandlers = ConcurrentHashMap<InetSocketAddress, CopyOnWriteArrayList<(ByteArray) -> Unit>>()
  private val remainingHandlers = CopyOnWriteArrayList<(InetSocketAddress, ByteArray) -> Unit>()

  init {
    val receiver = thread(isDaemon = true, name = "datagram receiver on ${socket.localSocketAddress}") { receiveLoop() }
    lifetime.onTermination {
      // Closing the socket makes the blocked receive throw, which ends the loop; the join waits at
      // most one second.
      socket.close()
      receiver.join(1000)
    }
  }

  override val localAddress: InetSocketAddress?
    get() = socket.localSocketAddress as? InetSocketAddress

  override fun send(bytes: ByteArray, address: InetSocketAddress) {
    socket.send(DatagramPacket(bytes, bytes.size, address))
  }

  override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: (ByteArray) -> Unit) {
    val handlers = addressHandlers.computeIfAbsent(address) { CopyOnWriteArrayList() }
    // The removal is registered before the handler is added, so a lifetime that has already ended
    // adds nothing.
    if (lifetime.onTerminationIfAlive { handlers.remove(handler) }) handlers += handler
  }

  override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit) {
    if (lifetime.onTerminationIfAlive { remainingHandlers.remove(handler) }) remainingHandlers += handler
  }

  private fun receiveLoop() {
    // One buffer is reused for every packet, so each payload is copied out before any handler sees
    // it.
    val buffer = ByteArray(65536)
    while (!socket.isClosed) {
      val packet = DatagramPacket(buffer, buffer.size)
      try {
        socket.receive(packet)
      }
      catch (e: SocketException) {
        // Closing the socket on termination also throws here; only failures on a socket that is
        // still open are logged.
        if (!socket.isClosed) logger.warn("receive failed on ${socket.localSocketAddress}", e)
        return
      }
      val from = packet.socketAddress as InetSocketAddress
      val bytes = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
      val handlers = addressHandlers[from]
      try {
        // Example: if handlers exist for sender A, A's packets reach only them, and sender B's
        // packets reach only the remaining handlers.
        if (!handlers.isNullOrEmpty()) handlers.forEach { it(bytes) } else remainingHandlers.forEach { it(from, bytes) }
      }
      catch (e: Exception) {
        // A throwing handler skips the rest of that packet's handlers, but the loop still receives
        // the next packet.
        logger.error("packet handler failed for a packet from $from", e)
      }
    }
  }
}
