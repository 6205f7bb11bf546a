package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * A client of the TURN [server] over [socket]: it sends requests, matches the server's responses to
 * them by transaction id, and keeps the lifetime of its allocation.
 */
class TurnClient(
  lifetime: Lifetime,
  private val socket: IDatagramSocketWrapper,
  private val server: InetSocketAddress,
  private val responseTimeout: Duration = 5.seconds,
) {
  private val stunStack = StunStack()
  private val pendingResponses = ConcurrentHashMap<String, CompletableFuture<Message>>()

  /** The allocation's lifetime in seconds, as the server last reported it. */
  @Volatile
  var allocationLifetime: Int = 0
    private set

  init {
    socket.adviseOnSpecificAddressPackets(lifetime, server) { bytes ->
      val message = try {
        Message.decode(bytes, 0, bytes.size)
      }
      catch (_: StunException) {
        return@adviseOnSpecificAddressPackets
      }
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

  private suspend fun sendRequest(request: TurnRequestCreator): Message {
    val key = TransactionID.toString(request.transactionId.bytes)
    val responseFuture = CompletableFuture<Message>()
    pendingResponses[key] = responseFuture
    try {
      socket.send(request.encode(stunStack), server)
      val response = try {
        withTimeout(responseTimeout) { SendRequestResponse(responseFuture)(this) }
      }
      catch (e: TimeoutCancellationException) {
        throw TurnError("no response from $server to the $request in $responseTimeout", e)
      }
      if (Message.isErrorResponseType(response.messageType)) {
        val error = response.getAttribute(Attribute.ERROR_CODE) as? ErrorCodeAttribute
        throw TurnError("$server refused the $request: ${error?.errorCode?.code} ${error?.reasonPhrase}")
      }
      return response
    }
    finally {
      pendingResponses.remove(key)
    }
  }
}
