/*
 * Tests how RemoteApiProviderService waits. awaitConnectionState is checked against states set on
 * the watcher's connected property, and awaitReconnectDelay against the configured delay between
 * connection attempts.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.property.ClosedState
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.measureTime

class RemoteApiProviderServiceTest {
  private val service = service<RemoteApiProviderService>()

  /**
   * The service and ConnectionTimeouts are shared across tests, so the mode flags go back to false
   * and the connected state back to Connecting after each test.
   */
  @AfterEach
  fun tearDown() {
    service.alwaysReconnectingMode = false
    service.skipReconnectDelay = false
    service.watcher.connected.set(ConnectingState)
  }

  @Test
  fun `the waiter waits for a connection attempt, or in the always-reconnecting mode for its end`() = runBlocking {
    service.watcher.connected.set(ClosedState)
    // UNDISPATCHED runs the waiter up to its first suspension at once, so it is already waiting
    // before any state is set below.
    val attempt = async(start = CoroutineStart.UNDISPATCHED) { service.awaitConnectionState() }
    // The 50 ms pause gives the waiter time to finish if it were going to. If it is still running
    // afterwards, Closed did not end the wait.
    delay(50)
    assertFalse(attempt.isCompleted, "closed is no attempt")
    service.watcher.connected.set(ConnectingState)
    assertEquals(ConnectingState, withTimeout(1000) { attempt.await() })

    service.alwaysReconnectingMode = true
    // In the always-reconnecting mode the Connecting state already set does not end the wait; only
    // Connected does.
    val end = async(start = CoroutineStart.UNDISPATCHED) { service.awaitConnectionState() }
    delay(50)
    assertFalse(end.isCompleted, "still connecting")
    service.watcher.connected.set(ConnectedState)
    assertEquals(ConnectedState, withTimeout(1000) { end.await() })
  }

  @Test
  fun `the reconnect delay waits the configured time unless it is skipped`() = runBlocking {
    val configured = ConnectionTimeouts.delayBetweenConnectionAttempts
    // A 300 ms delay is long enough to tell a real wait from a skipped one. The finally block
    // restores the global value even when an assert fails.
    ConnectionTimeouts.delayBetweenConnectionAttempts = 300.milliseconds
    try {
      assertTrue(measureTime { service.awaitReconnectDelay() } >= 300.milliseconds)
      service.skipReconnectDelay = true
      assertTrue(measureTime { service.awaitReconnectDelay() } < 300.milliseconds)
    }
    finally {
      ConnectionTimeouts.delayBetweenConnectionAttempts = configured
    }
  }
}
