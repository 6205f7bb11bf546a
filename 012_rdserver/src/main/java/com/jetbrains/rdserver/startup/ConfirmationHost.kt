package com.jetbrains.rdserver.startup

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.handshake.Wire
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdserver.connection.ConnectionHandshake
import com.jetbrains.rdserver.connection.ConnectionState
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

/**
 * Decides whether a client may join: refused when the session's policy allows no guests or once the session's guests
 * (connected or being confirmed) reach its limit, else the host's user is asked.
 */
class ConfirmationHost {
  private val pending = ConcurrentHashMap.newKeySet<String>()

  fun askForConfirmationIfNeeded(clientName: String, info: ConnectionInfo, wire: Wire, state: CompletableFuture<ConnectionState>) {
    val policy = wire.getSessionInfo()?.getPolicy()
    // Counting and adding under one lock, so two requests at once cannot both take the last free
    // place.
    synchronized(pending) {
      // Guests still being confirmed count too: with a limit of 2, one connected and one pending,
      // a third is refused.
      val guests = ClientSessionsManager.getAppSessions(ClientKind.GUEST).size + pending.size
      // Missing session info or policy is treated like a full session.
      if (policy == null || !policy.allowsGuests() || guests >= policy.guestLimit) {
        state.complete(ConnectionState.GUEST_LIMIT_REACHED)
        return
      }
      pending += info.connectionId
    }
    // Blocks until the host's user answers; it runs outside the lock, so other requests are
    // checked meanwhile.
    val answer = Messages.showOkCancelDialog(null, "$clientName asks to join the session.", "Join Request", "Accept", "Decline", null)
    state.complete(if (answer == Messages.OK) ConnectionState.ACCEPTED else ConnectionState.DECLINED)
  }

  fun invokeConfirmationEnded(handshake: ConnectionHandshake) {
    // Frees the place the request held while it was pending.
    pending -= handshake.connectionId
  }

  /** Starts, on [scheduler], the handshake of a client that connected; one that reconnects was confirmed before. */
  fun confirm(lifetime: Lifetime, info: ConnectionInfo, scheduler: IScheduler, reconnect: Boolean) {
    scheduler.queue {
      val handshake = ConnectionHandshake(this, info, confirmRequired = !reconnect)
      lifetime.onTermination { handshake.close() }
    }
  }
}
