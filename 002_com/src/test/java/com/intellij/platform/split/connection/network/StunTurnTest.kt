/*
 * Exercises StunConnector and TurnClient against StunResponder servers on loopback. All tests
 * share one wrapped socket, and its lifetime is terminated after each test. The cases are a
 * binding response that gives the mapped address, a STUN server that stays silent, and a TURN
 * refresh that is granted, refused or left unanswered.
 */
package com.intellij.platform.split.connection.network

import com.intellij.platform.split.connection.network.quic.StunConnector
import com.intellij.platform.split.connection.network.quic.StunTurnUrl
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.intellij.platform.split.connection.network.turn.TurnDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnError
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class StunTurnTest {
  private val lifetime = Lifetime.eternal.createNested()
  private val socket = TurnDatagramSocketWrapper(lifetime, DatagramSocket(0, InetAddress.getLoopbackAddress()))

  @AfterEach
  fun tearDown() = lifetime.terminate()

  private fun url(address: InetSocketAddress) = StunTurnUrl(StunTurnUrl.Protocol.UDP, address.hostString, address.port)

  @Test
  fun `a STUN server's binding response gives the address it saw the client at`() {
    // The server answers only binding requests and reports the source address it saw. The mapped
    // address should therefore equal the client socket's own local address.
    StunResponder { request, from ->
      if (request.messageType == Message.BINDING_REQUEST) MessageFactory.createBindingResponse(request as Request, TransportAddress(from, Transport.UDP))
      else null
    }.use { server ->
      val address = runBlocking { StunConnector.getStunnedAddress(lifetime, listOf(url(server.address)), socket, Duration.ofSeconds(5)) }
      assertEquals(socket.localAddress, address)
    }
  }

  @Test
  fun `with no STUN server answering in time there is no address`() {
    StunResponder { _, _ -> null }.use { silent ->
      val started = System.nanoTime()
      // With no answer, getStunnedAddress gives null only after the whole 500 ms timeout.
      val address = runBlocking { StunConnector.getStunnedAddress(lifetime, listOf(url(silent.address)), socket, Duration.ofMillis(500)) }
      assertNull(address)
      // 500_000_000 ns equals the 500 ms timeout.
      assertTrue(System.nanoTime() - started >= 500_000_000, "waited out the timeout")
    }
  }

  @Test
  fun `a TURN refresh sends the requested lifetime and keeps the one the server grants`() {
    val requested = mutableListOf<Int>()
    StunResponder { request, _ ->
      requested += (request.getAttribute(org.ice4j.attribute.Attribute.LIFETIME) as org.ice4j.attribute.LifetimeAttribute).lifetime
      MessageFactory.createRefreshResponse(300)
    }.use { server ->
      val client = TurnClient(lifetime, socket, server.address)
      // The client asks for 600 s and the server grants 300 s. The client should send what it
      // asked for and keep what it was granted.
      runBlocking { client.refreshAllocation(600) }
      assertEquals(listOf(600), requested)
      assertEquals(300, client.allocationLifetime)
    }
  }

  @Test
  fun `a refused or unanswered TURN refresh is a TurnError and keeps the lifetime`() {
    // ALLOCATION_MISMATCH is TURN error code 437, which the TurnError message is expected to
    // contain.
    StunResponder { _, _ -> MessageFactory.createRefreshErrorResponse(ErrorCodeAttribute.ALLOCATION_MISMATCH) }.use { server ->
      val client = TurnClient(lifetime, socket, server.address)
      val error = assertThrows<TurnError> { runBlocking { client.refreshAllocation(600) } }
      assertTrue(error.message!!.contains("437"), error.message)
      // A refused refresh leaves allocationLifetime at 0, since no granted lifetime was ever
      // stored.
      assertEquals(0, client.allocationLifetime)
    }
    StunResponder { _, _ -> null }.use { silent ->
      val client = TurnClient(lifetime, socket, silent.address, responseTimeout = 300.milliseconds)
      assertThrows<TurnError> { runBlocking { client.refreshAllocation(600) } }
    }
  }
}
