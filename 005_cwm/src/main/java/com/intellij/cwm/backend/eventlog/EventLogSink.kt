/*
 * Forwards the host's connect and disconnect reports to ProtocolClient, wrapping the transport id
 * string in a ClientTransport. The other arguments pass through unchanged and in the same order.
 */
package com.intellij.cwm.backend.eventlog

import com.intellij.cwm.http.ProtocolClient
import com.jetbrains.codeWithMe.protocol.ClientTransport

/** The event log of the session's lobby: the host reports there each guest that connects or disconnects. */
class EventLogSink(private val client: ProtocolClient) {
  /**
   * A transport id such as "tcp" becomes ClientTransport("tcp"); a null moniker or subject is
   * forwarded as null.
   */
  fun sendConnected(transport: String, clientAnonymizedInstallId: String, connectedClientMoniker: String?, connectedUserSubject: String?) =
    client.connect(ClientTransport(transport), clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject)

  /**
   * connectionDurationMillis arrives at ProtocolClient.disconnect as its connectionTimeMs
   * parameter.
   */
  fun sendDisconnected(transport: String, connectionDurationMillis: Long, disconnectReason: String, clientAnonymizedInstallId: String,
                       disconnectedClientMoniker: String?, disconnectedUserSubject: String?) =
    client.disconnect(ClientTransport(transport), connectionDurationMillis, disconnectReason, clientAnonymizedInstallId,
                      disconnectedClientMoniker, disconnectedUserSubject)
}
