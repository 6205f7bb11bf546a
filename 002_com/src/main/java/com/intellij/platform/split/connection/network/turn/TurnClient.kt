package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.ice4j.StunException
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.DataAttribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.attribute.RequestedTransportAttribute
import org.ice4j.attribute.XorPeerAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A client of the TURN [server] over [socket]: it sends requests, matches the server's responses to
 * them by transaction id, and keeps the lifetime of its allocation. Through the allocation's relay it
 * sends datagrams to the peers it has permitted and takes theirs.
 */
class TurnClient(
  lifetime: Lifetime,
  private val socket: IDatagramSocketWrapper,
  private val server: InetSocketAddress,
  private val responseTimeout: Duration = 5.seconds,
) {
  private val stunStack = StunStack()
  /**
   * The requests awaiting a response, keyed by transaction id in string form.
   */
  private val pendingResponses = ConcurrentHashMap<String, CompletableFuture<Message>>()
  private val relayedDataHandlers = CopyOnWriteArrayList<(InetSocketAddress, ByteArray) -> Unit>()

  /** The allocation's lifetime in seconds, as the server last reported it. */
  @Volatile
  var allocationLifetime: Int = 0
    private set

  init {
    // Only datagrams from the server come here. Datagrams that fail to decode as STUN are dropped.
    socket.adviseOnSpecificAddressPackets(lifetime, server) { bytes ->
      val message = try {
        Message.decode(bytes, 0, bytes.size)
      }
      catch (_: StunException) {
        return@adviseOnSpecificAddressPackets
      }
      if (message.messageType == Message.DATA_INDICATION) return@adviseOnSpecificAddressPackets onRelayedData(message)
      // Everything other than a Data indication is taken as a response. A response with no waiting
      // request, such as one that arrives late or twice, finds nothing and is dropped.
      pendingResponses.remove(TransactionID.toString(message.transactionID))?.complete(message)
    }
  }

  fun updateAllocationLifetime(lifetime: Int) {
    allocationLifetime = lifetime
  }

  /** Asks the server to keep the allocation for [lifetimeSeconds] (0 releases it) and stores the lifetime it grants. */
  suspend fun refreshAllocation(lifetimeSeconds: Int): Message {
    val request = TurnRequestCreator.create("refresh request") { MessageFactory.createRefreshRequest(lifetimeSeconds) }
    return RefreshAllocationRequest(this)(sendRequest(request))
  }

  /** Asks the server for an allocation of [lifetimeSeconds] (a relayed address that peers reach this client at) and stores the lifetime it grants. */
  suspend fun allocate(lifetimeSeconds: Int): Message {
    val request = TurnRequestCreator.create("allocate request") {
      MessageFactory.createAllocateRequest(RequestedTransportAttribute.UDP, false).apply { putAttribute(AttributeFactory.createLifetimeAttribute(lifetimeSeconds)) }
    }
    return RefreshAllocationRequest(this)(sendRequest(request))
  }

  /** Asks the server to relay the datagrams between this client and [peer], both ways. */
  suspend fun createPermission(peer: InetSocketAddress): Message =
    sendRequest(TurnRequestCreator.create("create permission request") { MessageFactory.createCreatePermissionRequest(TransportAddress(peer, Transport.UDP), it.bytes) })

  /** Sends [bytes] to [peer] through the server's relay (a Send indication, which has no answer). */
  fun sendToPeer(peer: InetSocketAddress, bytes: ByteArray) {
    // A fresh transaction id for each indication. No future is registered, since indications get
    // no answer.
    val id = TransactionID.createNewTransactionID().bytes
    val indication = MessageFactory.createSendIndication(TransportAddress(peer, Transport.UDP), bytes, id).apply { setTransactionID(id) }
    socket.send(indication.encode(stunStack), server)
  }

  /** Passes each datagram that a peer sends to the relayed address, and its sender, to [handler] while [lifetime] lasts. */
  fun adviseOnRelayedData(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit) {
    // The handler is added only while the lifetime is still alive, so a terminated lifetime never
    // leaves one behind.
    if (lifetime.onTerminationIfAlive { relayedDataHandlers.remove(handler) }) relayedDataHandlers += handler
  }

  private fun onRelayedData(indication: Message) {
    // An indication without a peer address or data is ignored. The transaction id is needed to
    // un-XOR the address.
    val peer = (indication.getAttribute(Attribute.XOR_PEER_ADDRESS) as? XorPeerAddressAttribute)?.getAddress(indication.transactionID) ?: return
    val data = (indication.getAttribute(Attribute.DATA) as? DataAttribute)?.data ?: return
    // The handler list is copy-on-write, so a handler can be added or removed while a datagram is
    // being passed on.
    relayedDataHandlers.forEach { it(InetSocketAddress(peer.address, peer.port), data) }
  }

  private suspend fun sendRequest(request: TurnRequestCreator): Message {
    val key = TransactionID.toString(request.transactionId.bytes)
    val responseFuture = CompletableFuture<Message>()
    // The future is registered before the request is sent, so a quick response is not lost.
    pendingResponses[key] = responseFuture
    try {
      socket.send(request.encode(stunStack), server)
      val response = try {
        // Each request waits at most responseTimeout, 5 s by default.
        withTimeout(responseTimeout) { SendRequestResponse(responseFuture)(this) }
      }
      catch (e: TimeoutCancellationException) {
        throw TurnError("no response from $server to the $request in $responseTimeout", e)
      }
      // An error response throws. Its code and reason show as "null" when the error-code attribute
      // is missing.
      if (Message.isErrorResponseType(response.messageType)) {
        val error = response.getAttribute(Attribute.ERROR_CODE) as? ErrorCodeAttribute
        throw TurnError("$server refused the $request: ${error?.errorCode?.code} ${error?.reasonPhrase}")
      }
      return response
    }
    finally {
      // The entry is removed on every outcome, so a response that arrives after a timeout or
      // failure finds nothing.
      pendingResponses.remove(key)
    }
  }
}
