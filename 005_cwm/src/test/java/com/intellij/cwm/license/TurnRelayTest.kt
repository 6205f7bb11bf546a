/*
 * Runs the TURN path against the test's TurnServer on loopback. A TurnClient allocates a relay,
 * and TurnConnectLambda drives ConnectionManager.connectThroughTurn to grant permission for a
 * plain UDP peer socket. Datagrams are then checked both ways. Further tests cover refreshing a
 * short allocation, an unanswered refresh after the server closes, a duplicate allocation, and a
 * permission request from a client that never allocated. The socket, the client and the
 * relayed-data subscriptions all hang off one lifetime, which tearDown terminates before closing
 * the server and the peer.
 */
package com.intellij.cwm.license

import com.intellij.cwm.session.protocol.ConnectionHelper
import com.intellij.cwm.session.protocol.ProtocolProvider
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.intellij.platform.split.connection.network.turn.TurnDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnError
import com.intellij.platform.split.connection.relay.turn.allocation.TurnAllocator
import com.intellij.platform.split.connection.settings.NetworkSettings
import com.jetbrains.codeWithMe.session.SessionContext
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import turn.TurnServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds

class TurnRelayTest {
  /**
   * Parent of every lifetime here; terminating it in tearDown stops the socket wrapper, the client
   * and all adviseOnRelayedData subscriptions together.
   */
  private val lifetime = Lifetime.eternal.createNested()
  private val server = TurnServer()
  /**
   * Port 0 lets the system pick a free loopback port.
   */
  private val socket = TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, InetAddress.getLoopbackAddress()))
  /**
   * The 300 ms response timeout lets an unanswered request, such as the refresh after
   * server.close(), fail quickly instead of stalling the test.
   */
  private val client = TurnClient(lifetime, socket, server.address, responseTimeout = 300.milliseconds)
  /**
   * With soTimeout at 5000 ms, peer.receive throws instead of blocking forever when nothing is
   * relayed.
   */
  private val peer = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 5000 }
  private val peerAddress = InetSocketAddress(InetAddress.getLoopbackAddress(), peer.localPort)
  private val state = SessionState()

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    server.close()
    peer.close()
  }

  /**
   * Runs the allocation step tied to definition; passing a TurnAllocator lets a test shorten the
   * allocation's lifetime.
   */
  private fun allocate(definition: LifetimeDefinition, allocator: TurnAllocator = TurnAllocator(client)) =
    runBlocking { TurnAllocationLambda(allocator, definition)(this) }

  /**
   * Hands the client and socket to TurnConnectLambda in Ref.ObjectRef boxes and the settings as a
   * lazy value, then invokes it with the test lifetime and the peer's address.
   */
  private fun connect(definition: LifetimeDefinition) = runBlocking {
    TurnConnectLambda(ConnectionManager(), definition, state, ProtocolProvider(Protocol("session")), NetworkConfig(), ConnectionHelper(),
                      Ref.ObjectRef<TurnClient>().apply { element = client }, SessionContext(), lazy { NetworkSettings() },
                      Ref.ObjectRef<IDatagramSocketWrapper>().apply { element = socket })(lifetime, peerAddress)
  }

  /**
   * Sends from the peer's own socket, so the relay reports peerAddress as the sender.
   */
  private fun peerSends(text: String, to: InetSocketAddress) = peer.send(DatagramPacket(text.toByteArray(), text.length, to))

  @Test
  fun `a client allocates on the TURN server, connects to a peer through the relay, and the two exchange datagrams`() {
    val definition = lifetime.createNested()
    val allocation = allocate(definition)
    connect(definition)
    // connectedPeer is set only after the server has accepted the permission for peerAddress.
    assertEquals(peerAddress, state.connectedPeer.value)

    client.sendToPeer(peerAddress, "hello".toByteArray())
    val packet = DatagramPacket(ByteArray(100), 100).also(peer::receive)
    assertEquals("hello", String(packet.data, 0, packet.length))
    assertEquals(allocation.relayedAddress, packet.socketAddress, "the peer sees the relayed address")

    val received = LinkedBlockingQueue<Pair<InetSocketAddress, String>>()
    // Subscribed before the peer sends so the datagram cannot arrive unseen; the queue carries the
    // callback's value to the test thread.
    client.adviseOnRelayedData(lifetime) { from, bytes -> received += from to String(bytes) }
    peerSends("hi", allocation.relayedAddress)
    assertEquals(peerAddress to "hi", received.poll(5, TimeUnit.SECONDS))
  }

  @Test
  fun `the allocation is refreshed while its definition lives, and a refresh left unanswered ends the definition`() {
    val definition = lifetime.createNested()
    // A 2-second allocation, so the sleep below outlasts it.
    val allocation = allocate(definition, TurnAllocator(client, lifetimeSeconds = 2))
    connect(definition)
    val received = LinkedBlockingQueue<String>()
    client.adviseOnRelayedData(lifetime) { _, bytes -> received += String(bytes) }

    // After 2.5 s the first 2 s lifetime has passed, so the datagram below is relayed only if a
    // refresh extended the allocation.
    Thread.sleep(2500)
    peerSends("still there", allocation.relayedAddress)
    assertEquals("still there", received.poll(5, TimeUnit.SECONDS), "relayed after the first lifetime ran out")

    // With the server gone the next refresh gets no answer within 300 ms; the loop then polls for
    // up to 5 s for definition to end.
    server.close()
    val deadline = System.currentTimeMillis() + 5000
    while (definition.isAlive && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertFalse(definition.isAlive)
  }

  @Test
  fun `a second allocation is refused, and a permission refused without an allocation ends the definition`() {
    allocate(lifetime.createNested())
    // The same client asking for a second allocation is refused, and the error's message must
    // carry 437.
    val error = assertThrows<TurnError> { allocate(lifetime.createNested()) }
    assertTrue(error.message!!.contains("437"), error.message)

    // A second client on its own socket that never allocated, so the server refuses its permission
    // request.
    val other = TurnClient(lifetime, TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, InetAddress.getLoopbackAddress())), server.address)
    val definition = lifetime.createNested()
    assertThrows<TurnError> {
      runBlocking { ConnectionManager().connectThroughTurn(lifetime, peerAddress, definition, state, Protocol("session"), NetworkConfig(),
                                                            ConnectionHelper(), other, SessionContext(), NetworkSettings(), socket) }
    }
    // connectThroughTurn terminates definition before rethrowing, and connectedPeer stays null
    // because it is set only after createPermission succeeds.
    assertFalse(definition.isAlive)
    assertNull(state.connectedPeer.value)
  }
}
