package com.intellij.platform.split.connection.network.quic

/** A STUN or TURN server: its transport protocol, host and port (the standard port when none is given). */
data class StunTurnUrl(val protocol: Protocol, val host: String, val port: Int? = null) {
  val portNotNull: Int
    get() = port ?: DEFAULT_PORT

  enum class Protocol { UDP, TCP }

  companion object {
    /**
     * The standard STUN/TURN port, used by both UDP and TCP.
     */
    const val DEFAULT_PORT = 3478
  }
}
