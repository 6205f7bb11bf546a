/*
 * Queues a new connection for localhost port 5990 on the link handler's loop, then runs the
 * connection tracker coroutine and expects a LinkageError.
 */
package com.jetbrains.thinclient.gatewayLink

import com.intellij.openapi.components.service
import com.jetbrains.thinclient.link.LinkConnectionLoop
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.net.URI

class ConnectionTrackerTest {
  @Test
  fun `the link's connection tracker starts the loop, whose event handler fails at load (its strings are hidden)`() {
    val handler = service<GatewayLinkHandler>()
    handler.linkConnectionLoop.send(LinkConnectionLoop.NewConnection(URI("tcp://localhost:5990")))
    assertThrows(LinkageError::class.java) { runBlocking { ConnectionTrackerCoroutine(handler)(this) } }
  }
}
