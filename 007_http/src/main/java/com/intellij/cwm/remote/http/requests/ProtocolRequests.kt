// The lobby's REST requests: each posts its message as JSON to its path under the server's URL.
package com.intellij.cwm.remote.http.requests

import com.jetbrains.codeWithMe.protocol.ClientCredentials
import com.jetbrains.codeWithMe.protocol.ConnectParams
import com.jetbrains.codeWithMe.protocol.ConnectionSubject
import com.jetbrains.codeWithMe.protocol.ConnectionTransport
import com.jetbrains.codeWithMe.protocol.DisconnectParams
import com.jetbrains.codeWithMe.protocol.EntityRequest
import com.jetbrains.codeWithMe.protocol.ProtocolMapper
import com.jetbrains.codeWithMe.protocol.SessionRequest
import java.net.URI

/**
 * A lobby request is a JSON POST of message to path under endpoint, with no query parameters;
 * subclasses only fix the path and the message type.
 */
abstract class ProtocolRequest(val endpoint: URI, private val path: String, private val message: Any) {
  /**
   * trimEnd('/') keeps exactly one slash between base and path: a base ending in "/api/" or in
   * "/api" both give ".../api/connect".
   */
  fun getUrl(): String = endpoint.toString().trimEnd('/') + "/" + path

  fun method(): String = "POST"

  /**
   * Serialized on every call with the shared ProtocolMapper, so the body reflects the message as
   * it is at that moment.
   */
  fun getBody(): String = ProtocolMapper.instance().write(message)

  /**
   * Empty, so no query string is built for these requests.
   */
  fun getParams(): Map<String, String> = emptyMap()

  fun getHeaders(): Map<String, String> = mapOf("Content-Type" to "application/json", "Accept" to "application/json")
}

/**
 * Carries the session's clientId and token inside ConnectParams.
 */
class ConnectRequest(endpoint: URI, params: ConnectParams) : ProtocolRequest(endpoint, "connect", params)

/**
 * Sends a ConnectionTransport, which carries no clientId or token.
 */
class ReconnectRequest(endpoint: URI, transport: ConnectionTransport) : ProtocolRequest(endpoint, "reconnect", transport)

class DisconnectRequest(endpoint: URI, params: DisconnectParams) : ProtocolRequest(endpoint, "disconnect", params)

/**
 * Posts to "disconnected", not DisconnectRequest's "disconnect", and sends a ConnectionSubject
 * with no credentials.
 */
class DisconnectRequestBuilder(endpoint: URI, subject: ConnectionSubject) : ProtocolRequest(endpoint, "disconnected", subject)

class HeartbeatRequest(endpoint: URI, credentials: ClientCredentials) : ProtocolRequest(endpoint, "heartbeat", credentials)

/**
 * The token is sent as a one-field JSON object under the key "token".
 */
class OneTimeTokenRequest(endpoint: URI, oneTimeToken: String) : ProtocolRequest(endpoint, "token", mapOf("token" to oneTimeToken))

class SessionRequestWrapper(endpoint: URI, request: SessionRequest) : ProtocolRequest(endpoint, "session", request)

class EntityRequestWrapper(endpoint: URI, request: EntityRequest) : ProtocolRequest(endpoint, "entity", request)
