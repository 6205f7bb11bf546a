// Stand-in for the TURN relay server that the connection layer allocates on (an outside server, not served by any
// registry): a UDP server on this machine that answers Allocate, Refresh and CreatePermission requests and relays
// Send indications to peers and the peers' datagrams back as Data indications, as a TURN server does, with no
// authentication. Each client address has at most one allocation: a relay socket on the server's address.
package turn

import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.DataAttribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.XorPeerAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class TurnServer(host: InetAddress = InetAddress.getLoopbackAddress(), port: Int = 0) : AutoCloseable {
  private val socket = DatagramSocket(port, host)
  private val stunStack = StunStack()
  private val allocations = ConcurrentHashMap<InetSocketAddress, Allocation>()

  val address = InetSocketAddress(host, socket.localPort)

  private inner class Allocation(val client: InetSocketAddress, val lifetime: Int) {
    val relay = DatagramSocket(0, address.address)
    // Permissions are never taken away here, while a TURN server lets each one lapse after 300
    // seconds unless the client installs it again.
    val permissions: MutableSet<InetAddress> = ConcurrentHashMap.newKeySet()
    var expiresAt = deadline(lifetime)

    init {
      thread(isDaemon = true, name = "TURN relay ${relay.localSocketAddress} for $client") { relayLoop() }
    }

    fun expired() = System.nanoTime() - expiresAt > 0

    /** Passes each datagram from a permitted peer on to the client in a Data indication. */
    private fun relayLoop() {
      val buffer = ByteArray(65536)
      while (!relay.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        runCatching { relay.receive(packet) }.onFailure { return }
        val peer = packet.socketAddress as InetSocketAddress
        if (expired()) return release(this)
        if (peer.address !in permissions) continue
        val data = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
        val id = TransactionID.createNewTransactionID().bytes
        send(MessageFactory.createDataIndication(TransportAddress(peer, Transport.UDP), data, id).apply { setTransactionID(id) }, client)
      }
    }
  }

  init {
    thread(isDaemon = true, name = "TURN server on $address") {
      val buffer = ByteArray(65536)
      while (!socket.isClosed) {
        val packet = DatagramPacket(buffer, buffer.size)
        runCatching { socket.receive(packet) }.onFailure { return@thread }
        val message = runCatching { Message.decode(packet.data, packet.offset, packet.length) }.getOrNull() ?: continue
        val response = handle(message, packet.socketAddress as InetSocketAddress) ?: continue
        response.setTransactionID(message.transactionID)
        send(response, packet.socketAddress as InetSocketAddress)
      }
    }
  }

  /** The response to a client's request, or null for an indication (and for what a TURN server ignores). */
  private fun handle(message: Message, client: InetSocketAddress): Message? {
    allocations[client]?.takeIf { it.expired() }?.let(::release)
    val allocation = allocations[client]
    // Any other message, a ChannelBind request among them, gets no answer here, while a TURN
    // server answers ChannelBind and then relays ChannelData messages.
    return when (message.messageType) {
      Message.ALLOCATE_REQUEST -> {
        if (allocation != null) return MessageFactory.createAllocationErrorResponse(ErrorCodeAttribute.ALLOCATION_MISMATCH)
        // The REQUESTED-TRANSPORT attribute is not read here, so an Allocate without it still
        // succeeds, while a TURN server rejects such a request with 400 Bad Request.
        val created = Allocation(client, grantedLifetime(message) ?: DEFAULT_LIFETIME)
        allocations[client] = created
        MessageFactory.createAllocationResponse(message as org.ice4j.message.Request, TransportAddress(client, Transport.UDP),
                                                TransportAddress(created.relay.localSocketAddress as InetSocketAddress, Transport.UDP),
                                                created.lifetime)
      }
      Message.REFRESH_REQUEST -> {
        if (allocation == null) return MessageFactory.createRefreshErrorResponse(ErrorCodeAttribute.ALLOCATION_MISMATCH)
        val lifetime = grantedLifetime(message) ?: DEFAULT_LIFETIME
        if (lifetime == 0) release(allocation) else allocation.expiresAt = deadline(lifetime)
        MessageFactory.createRefreshResponse(lifetime)
      }
      Message.CREATEPERMISSION_REQUEST -> {
        if (allocation == null) return MessageFactory.createCreatePermissionErrorResponse(ErrorCodeAttribute.ALLOCATION_MISMATCH)
        val peer = message.getAttribute(Attribute.XOR_PEER_ADDRESS) as? XorPeerAddressAttribute
                   ?: return MessageFactory.createCreatePermissionErrorResponse(ErrorCodeAttribute.BAD_REQUEST)
        allocation.permissions += peer.getAddress(message.transactionID).address
        MessageFactory.createCreatePermissionResponse()
      }
      Message.SEND_INDICATION -> {
        val peer = (message.getAttribute(Attribute.XOR_PEER_ADDRESS) as? XorPeerAddressAttribute)?.getAddress(message.transactionID)
        val data = (message.getAttribute(Attribute.DATA) as? DataAttribute)?.data
        if (allocation != null && peer != null && data != null && peer.address in allocation.permissions) {
          allocation.relay.send(DatagramPacket(data, data.size, peer))
        }
        null
      }
      else -> null
    }
  }

  /** The lifetime the client asked for, at most [MAX_LIFETIME] seconds. */
  private fun grantedLifetime(message: Message): Int? =
    (message.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime?.coerceAtMost(MAX_LIFETIME)

  private fun release(allocation: Allocation) {
    allocations.remove(allocation.client, allocation)
    allocation.relay.close()
  }

  private fun send(message: Message, to: InetSocketAddress) {
    val bytes = synchronized(stunStack) { message.encode(stunStack) }
    socket.send(DatagramPacket(bytes, bytes.size, to))
  }

  override fun close() {
    socket.close()
    allocations.values.toList().forEach(::release)
  }

  private companion object {
    const val DEFAULT_LIFETIME = 600
    const val MAX_LIFETIME = 3600

    fun deadline(lifetimeSeconds: Int) = System.nanoTime() + lifetimeSeconds * 1_000_000_000L
  }
}
