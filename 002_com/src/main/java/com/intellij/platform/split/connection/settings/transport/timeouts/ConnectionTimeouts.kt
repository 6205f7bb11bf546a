package com.intellij.platform.split.connection.settings.transport.timeouts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** The connection's timeouts and delays, one settings object for every part of the connection. */
object ConnectionTimeouts {
  /** How long the transport race waits for a transport. */
  var connectionTimeout: Duration = 30.seconds
  /** How long a transport's header frame waits for its acknowledgement. */
  var validationTimeout: Duration = 10.seconds
  /**
   * These are shared variables, so a change applies to every later read. Tests that change one
   * must restore it.
   */
  var connectionIdleTimeout: Duration = 30.seconds
  var pingsInterval: Duration = 1.seconds
  var transportLifetimeTerminationDelay: Duration = 5.seconds
  /**
   * RemoteApiProviderService skips this wait when skipReconnectDelay is set.
   */
  var delayBetweenConnectionAttempts: Duration = 500.milliseconds
  /** How long an ending endpoint or channel may finish its work before it is cancelled. */
  var terminationTimeout: Duration = 5.seconds
  var softCancellationTimeout: Duration = 5.seconds
}
