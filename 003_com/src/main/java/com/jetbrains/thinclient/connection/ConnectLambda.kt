/*
 * Checks a URI, starts a connection flow for the session and URI, and suspends until that flow
 * closes.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.uri.validation.UriChecker
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import java.net.URI

private class ConnectLambda(
  private val uri: URI,
  private val sessionId: String,
  private val onDone: () -> Unit,
) {
  suspend fun step() {
    UriChecker.check(uri)
    val args = ConnectionFlowArguments(sessionId, uri)
    ConnectionStarter.start(args).awaitClose()
    // Runs only if the check, the start and the wait all return without throwing.
    onDone()
  }
}
