package com.intellij.platform.split.connection.handshake

import com.jetbrains.rd.util.reactive.IPropertyView

/** The state of one transport to a client. */
sealed class WireStatus

data object WireConnecting : WireStatus()

data object WireConnected : WireStatus()

data object WireClosed : WireStatus()

/** What the session a client connects to allows: guests at all, and how many at once. */
class SessionPolicy(private val guestsAllowed: Boolean, val guestLimit: Int) {
  /**
   * This says only whether guests may join at all; guestLimit is read separately.
   */
  fun allowsGuests(): Boolean = guestsAllowed
}

interface SessionInfo {
  /**
   * May answer null, so callers need a case for a session without a policy.
   */
  fun getPolicy(): SessionPolicy?
}

/** One transport (wire) over which a client asks to connect. */
interface Wire {
  fun getId(): String

  fun getFlow(): IPropertyView<WireStatus>?

  fun getSessionInfo(): SessionInfo?
}

/** The answer a client gets to its request to connect. */
enum class ConnectionResult { ACCEPTED, DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, PASSWORD_REQUIRED }
