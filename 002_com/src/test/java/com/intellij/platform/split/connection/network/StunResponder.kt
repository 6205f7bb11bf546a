/*
 * Runs a STUN/TURN answerer with one socket on the loopback address for tests. A daemon thread
 * decodes each datagram, asks the callback for a response, copies the request's transaction id
 * into that response and sends it back to the sender. close ends the thread by closing the socket.
 */
package com.intellij.platform.split.connection.network

import org.ice4j.message.Message
import org.ice4j.stack.StunStack
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread

/** A STUN/TURN server on 127.0.0.1 for tests: answers each request with [answer]'s response (none when it gives null). */
class StunResponder(private val answer: (Message, InetSocketAddress) -> Message?) : AutoCloseable {
  /**
   * Port 0 lets the system choose a free port; address reads the chosen port back.
   */
  private val socket = DatagramSocket(0, InetAddress.getLoopbackAddress())
  private val stunStack = StunStack()
  val address = InetSocketAddress(InetAddress.getLoopbackAddress(), socket.localPort)

  init {
    thread(isDaemon = true) {
      val buffer = ByteArray(2048)
      while (!socket.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        // Closing the socket makes receive throw, and that ends the thread.
        runCatching { socket.receive(packet) }.onFailure { return@thread }
        val request = Message.decode(packet.data, 0, packet.length)
        // A null answer sends nothing, which lets a test act as a server that never replies.
        val response = answer(request, packet.socketAddress as InetSocketAddress) ?: continue
        // The response must carry the request's transaction id, or the client cannot match it to
        // its request.
        response.setTransactionID(request.transactionID)
        val bytes = response.encode(stunStack)
        socket.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
      }
    }
  }

  override fun close() = socket.close()
}
