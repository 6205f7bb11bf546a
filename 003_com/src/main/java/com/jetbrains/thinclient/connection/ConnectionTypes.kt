package com.jetbrains.thinclient.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.info.ConnectionSettings
import com.intellij.platform.split.connection.info.ProductInfo
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.thinclient.connection.client.lifecycle.ClientLifecycle
import com.jetbrains.thinclient.connection.session.Refused
import com.jetbrains.thinclient.connection.session.Stopped
import com.jetbrains.thinclient.connection.uri.validation.UriChecker
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.session.ActiveConnection
import com.jetbrains.thinclient.session.ClientSession
import java.net.URI
import java.security.cert.Certificate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlow

/** Where a connection goes now. */
data class ConnectionState(val uri: URI)

/** This client in connections. */
object ClientInfo {
  fun getClientId(): String = ClientId.localId.value
}

/** A backend that this side hosts a session for: the connection's settings, the product at the other end, its protocol and certificate. */
class ClientHost(val settings: ConnectionSettings, val productInfo: ProductInfo, val protocol: IProtocol, val certificate: Certificate)

/** What a client asks a host for. */
enum class ClientRequest { CONNECT, REPORT }

/** The log of what clients ask. */
object ConnectionEvents {
  private val LOG = Logger.getInstance(ConnectionEvents::class.java)

  fun report(kind: ClientRequest, host: ClientHost, request: ClientRequest) {
    LOG.info("$kind: $request to ${host.productInfo.productCode}")
  }
}

/** Starts a connection to a link: a session with the backend, or why there is none. */
internal object ConnectionStarter {
  fun connect(arguments: ConnectionFlowArguments): Any {
    // Checked before the link, so a terminating client returns Stopped even for a link that would
    // be refused.
    if (ClientLifecycle.current().termination().isTerminating) return Stopped
    try {
      // Only IllegalArgumentException from the check becomes Refused; any other exception reaches
      // the caller.
      UriChecker.check(arguments.uri)
    }
    catch (e: IllegalArgumentException) {
      return Refused
    }
    // The result is Stopped, Refused or a ClientSession, so callers must test its type.
    return ClientSession(arguments.userName, arguments.uri)
  }

  /** Starts a connection to a checked address. */
  fun start(arguments: ConnectionFlowArguments): StartedConnection {
    // Unlike connect(), this neither checks for termination nor catches the check's exception; a
    // failing check reaches the caller.
    UriChecker.check(arguments.uri)
    return StartedConnection(ClientSession(arguments.userName, arguments.uri))
  }
}

/** A started connection. */
internal class StartedConnection(private val connection: ActiveConnection) {
  /** Runs the connection until it has closed. */
  suspend fun awaitClose() = connection.connect()
}

/** Runs a connection attempt again (the attempt is a suspending function started on the caller's continuation). */
class ConnectionRetrier(private val attempt: (Any?, Continuation<Any?>) -> Any?) {
  /**
   * The result is either the attempt's value or COROUTINE_SUSPENDED. In the suspended case the
   * value arrives later through the continuation, so return the result unchanged.
   */
  fun retry(argument: Any?, continuation: Continuation<Any?>): Any? = attempt(argument, continuation)
}

/** Watches where the client's connection goes. */
class ThinClientConnector {
  private val LOG = Logger.getInstance(ThinClientConnector::class.java)

  /**
   * Collecting a StateFlow never completes, which is why the return type is Nothing; only
   * cancellation ends the watch. StateFlow skips values equal to the current one, and
   * ConnectionState is a data class, so the same URI set twice logs once.
   */
  suspend fun watchConnection(states: StateFlow<ConnectionState>): Nothing = states.collect { LOG.info("connection to ${it.uri}") }
}
