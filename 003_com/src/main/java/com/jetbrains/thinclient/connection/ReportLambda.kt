/*
 * Sends a REPORT event for the given host and request through ConnectionEvents.
 */
package com.jetbrains.thinclient.connection

private class ReportLambda(
  private val host: ClientHost,
  private val request: ClientRequest,
) {
  suspend fun step() {
    ConnectionEvents.report(ClientRequest.REPORT, host, request)
  }
}
