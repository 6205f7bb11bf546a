package com.intellij.cwm.http

import com.jetbrains.codeWithMe.protocol.ClientTransport
import com.jetbrains.codeWithMe.protocol.EntityRequest
import com.jetbrains.codeWithMe.protocol.EntityResponse
import com.jetbrains.codeWithMe.protocol.OneTimeTokenResponse
import com.jetbrains.codeWithMe.protocol.SessionRequest
import com.jetbrains.codeWithMe.protocol.SessionResponse
import java.net.URI

/** A client of the collaboration session lobby: reports connections, forwards requests, keeps the session alive. */
interface ProtocolClient {
  fun getServerUri(): URI

  /**
   * The moniker and user subject may be null when the connecting client has none.
   */
  fun connect(transport: ClientTransport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  /**
   * The same transport, client id and nullable identities as the connect report, plus how long the
   * connection lasted and why it ended.
   */
  fun disconnect(transport: ClientTransport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String,
                 disconnectedClientMoniker: String?, disconnectedUserSubject: String?)

  fun sendRequest(request: SessionRequest): SessionResponse

  fun sendEntityRequest(request: EntityRequest): EntityResponse

  fun sendHeartbeat()

  fun exchangeOneTimeToken(oneTimeToken: String): OneTimeTokenResponse
}

/** A session with the lobby at a server's URL. */
interface ClientSession {
  fun getServerUrl(): String
}

/** A session the lobby has admitted: its client id and token go with every report. */
interface ClientSessionHandle : ClientSession {
  fun getClientId(): String

  /**
   * Goes with the client id in every report from this session.
   */
  fun getToken(): String
}

/** A session that is yet to exchange its one-time token. */
interface OneTimeTokenSession : ClientSession

/**
 * Always keeps the underlying cause.
 */
class NotFoundException(message: String, cause: Throwable) : Exception(message, cause)

/** The answer of a request that returns nothing. */
class EmptyResponse
