/*
 * Finds the address a STUN server sees for a datagram socket, by sending binding requests and
 * reading the mapped address from the replies. maintainStunServerConnection registers a reply
 * handler on the socket for one server and starts a daemon thread that resends an encoded request
 * every pingDelay while the lifetime lives; the handler completes the returned future.
 * getStunnedAddress runs this for every server under one nested lifetime and returns the first
 * address reported, or null. Ending that nested lifetime stops every ping thread and handler it
 * started.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID

internal object StunConnector {
  private val logger = Logger.getInstance(StunConnector::class.java)
  /**
   * Shared by every call, and used here only to encode the request.
   */
  private val stunStack = StunStack()

  /**
   * Address of the client discovered by reaching out to the Stun Server
   */
  fun maintainStunServerConnection(
    lifetime: Lifetime,
    socket: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    pingDelay: Duration = Duration.ofSeconds(1),
  ): CompletableFuture<InetSocketAddress> {
    // Completed only from the reply handler; later replies call complete again, but the future
    // keeps its first address.
    val result = CompletableFuture<InetSocketAddress>()
    val threadName = "maintainStunServerConnection with ${socket.localAddress}"
    val stunServerThread = thread(
      isDaemon = true,
      name = threadName
    ) {
      try {
        logger.info("Maintaining stun server connection with $stunTurnUrl")
        // Resolved on the worker thread, so the caller does not wait on DNS; an unresolvable host
        // throws and is logged by the generic catch below.
        val stunTargetAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
        if (lifetime.isNotAlive) {
          logger.debug("$threadName no longer alive")
          return@thread
        }

        // Add STUN server address mapping properly, such that we will listen for this specific address responses in the future
        addStunPacketsHandler(lifetime, socket, stunTurnUrl) { inetAddress ->
          result.complete(inetAddress)
        }

        // The TransactionID argument is ignored; each call builds a binding request carrying a
        // CHANGE-REQUEST attribute.
        val createBindingRequestMessage: (TransactionID) -> Request = {
          MessageFactory.createBindingRequest().also { msg ->
            msg.putAttribute(AttributeFactory.createChangeRequestAttribute())
          }
        }
        // Encoded once, so every loop pass sends the same byte array.
        val bytes = TurnRequestCreator.create("server reflective binding request", createBindingRequestMessage).encode(stunStack)

        // Keeps pinging after the address is found, stopping only when the lifetime ends or the
        // thread is interrupted.
        while (lifetime.isAlive && !Thread.interrupted()) {
          if (logger.isTraceEnabled) logger.trace("Sending ${stunTurnUrl.protocol.name} STUN packet from ${socket.localAddress} to server $stunTargetAddress")
          try {
            // A failed send is logged and the loop goes on, so one error does not end pinging.
            socket.send(bytes, stunTargetAddress)
          }
          catch (e: Throwable) {
            logger.debug("Failed to send ${stunTurnUrl.protocol.name} STUN packet from ${socket.localAddress} to server $stunTargetAddress: ${e.message}", e)
          }
          // With the default delay of one second, about one request per second is sent.
          Thread.sleep(pingDelay.toMillis())
        }
      }
      catch (_: InterruptedException) {
        if (logger.isTraceEnabled) logger.trace("$threadName ping loop was interrupted")
      }
      catch (e: Throwable) {
        logger.error("$threadName StunServer ping loop crashed with ${e.message}", e)
      }
    }
    // Termination of the lifetime also joins the ping thread.
    lifetime.onTermination { ThreadUtil.gracefullyJoinThread(stunServerThread) }
    return result
  }

  /**
   * Returns the first mapped address reported by any of [servers], or null if none answered within [timeout].
   */
  suspend fun getStunnedAddress(
    lifetime: Lifetime,
    servers: List<StunTurnUrl>,
    socket: IDatagramSocketWrapper,
    timeout: Duration = Duration.ofSeconds(4),
  ): InetSocketAddress? {
    // Shared by all servers; whichever completes it first decides the result.
    val firstRespondedServerFuture = CompletableFuture<InetSocketAddress>()

    val getStunnedAddressStartTime = System.currentTimeMillis()

    // Child of the caller's lifetime, so the finally block can stop every server's thread and
    // handler without ending the caller's lifetime.
    val connectionLifetime = lifetime.createNested()
    try {
      val mappedAddressFutures = servers.map { stunServer ->
        logger.debug { "Trying to connect to $stunServer" }
        maintainStunServerConnection(connectionLifetime.lifetime, socket, stunServer).whenComplete { stunnedAddress, throwable ->
          if (logger.isTraceEnabled) logger.trace("maintainStunServerConnection has gotten mapped address: $stunnedAddress")
          if (throwable != null) {
            logger.error("Failed on $stunServer", throwable)
            return@whenComplete
          }

          // Measured from the start of this call, so a reply 350 ms after the call began logs
          // 350ms whichever server sent it.
          val elapsed = System.currentTimeMillis() - getStunnedAddressStartTime
          logger.info("Got mapped address $stunnedAddress from url $stunServer in ${elapsed}ms")
          firstRespondedServerFuture.complete(stunnedAddress)
        }
      }
      // If any server's future fails, null is offered; when a reply already completed the shared
      // future, this complete has no effect.
      CompletableFuture.allOf(*mappedAddressFutures.toTypedArray()).whenComplete { _, throwable ->
        if (throwable != null) {
          firstRespondedServerFuture.complete(null)
        }
      }

      val stunnedAddress = try {
        // With the default four seconds, a wait past that throws TimeoutCancellationException,
        // which becomes null.
        withTimeout(timeout) {
          firstRespondedServerFuture.await()
        }
      }
      catch (_: TimeoutCancellationException) {
        logger.info("Failed to reach stun server in ${Formats.formatDuration(timeout)}")
        null
      }

      if (stunnedAddress == null) logger.info("Could not connect to any of stun urls: $servers")
      return stunnedAddress
    }
    finally {
      // Runs on success as well, so pinging stops once an address is returned.
      connectionLifetime.terminate()
    }
  }

  private fun addStunPacketsHandler(
    lifetime: Lifetime,
    socketWrapper: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    handler: (InetSocketAddress) -> Unit,
  ) {
    // Makes only the first reply log at info level; later ones log at trace.
    var loggedMappedAddress = false
    // Only packets from this exact host and port reach the callback, which stays registered for
    // the lifetime.
    socketWrapper.adviseOnSpecificAddressPackets(lifetime, InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)) { packetBytes ->
      val msg = try {
        // A packet that fails to decode is logged and dropped, and no handler is called.
        Message.decode(packetBytes,0 , packetBytes.size)
      }
      catch (e: StunException) {
        logger.warn("Invalid STUN packet", e)
        return@adviseOnSpecificAddressPackets
      }
      // Uses the MAPPED-ADDRESS attribute when it is present, otherwise
      // TurnAttributeCollector.getMappedAddress.
      val mappedAddress = (msg.getAttribute(Attribute.MAPPED_ADDRESS) as? MappedAddressAttribute)?.address ?: TurnAttributeCollector.getMappedAddress(msg)
      val mappedSocketAddress = InetSocketAddress(mappedAddress.address, mappedAddress.port)
      if (!loggedMappedAddress) {
        logger.info("Got ${stunTurnUrl.protocol.name} STUN packet from server! Mapped address is $mappedSocketAddress")
        loggedMappedAddress = true
      }
      else if (logger.isTraceEnabled) {
        logger.trace("Got ${stunTurnUrl.protocol.name} STUN packet from server, mapped address is $mappedSocketAddress")
      }

      // Called for every valid reply, not only the first.
      handler(mappedSocketAddress)
    }
  }
}
