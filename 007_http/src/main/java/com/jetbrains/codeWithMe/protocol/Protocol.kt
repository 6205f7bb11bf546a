// The lobby protocol's messages, written as JSON by ProtocolMapper.
package com.jetbrains.codeWithMe.protocol

import com.google.gson.Gson
import kotlin.reflect.KClass

/** How a client is connected: its transport's id (tcp, quic, turn). */
data class ClientTransport(val id: String)

data class ClientMoniker(val value: String)

data class ClientCredentials(val clientId: String, val token: String)

/**
 * Gson leaves null fields out by default, so a missing moniker or subject is a missing key, not an
 * explicit null.
 */
data class ConnectParams(
  val clientId: String,
  val token: String,
  val transport: ClientTransport,
  val connectionClientId: String,
  val connectedClientMoniker: ClientMoniker?,
  val connectedUserSubject: ClientMoniker?,
)

/**
 * Carries the same credentials and identity as the connect, plus the connection's duration and
 * reason.
 */
data class DisconnectParams(
  val clientId: String,
  val token: String,
  val transport: ClientTransport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
  val disconnectedClientMoniker: ClientMoniker?,
  val disconnectedUserSubject: ClientMoniker?,
)

/** A connection reported without the session's credentials. */
data class ConnectionTransport(val transport: ClientTransport, val connectionClientId: String)

/** A disconnection reported without the session's credentials. */
data class ConnectionSubject(
  val transport: ClientTransport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
)

open class SessionRequest

open class SessionResponse

open class EntityRequest

open class EntityResponse

open class OneTimeTokenResponse

/** Writes the protocol's messages as JSON and reads them back. */
class ProtocolMapper private constructor(private val gson: Gson) {
  fun write(value: Any): String = gson.toJson(value)

  fun <T : Any> read(json: String, type: KClass<T>): T = gson.fromJson(json, type.java)

  companion object {
    // A single shared Gson; Gson instances are thread-safe, so every caller uses this one.
    private val instance = ProtocolMapper(Gson())

    @JvmStatic
    fun instance(): ProtocolMapper = instance
  }
}
