/*
 * Tests that ConfirmationHost turns a guest away when the wire's session policy does not allow
 * guests, reporting the same state it uses when the guest limit is reached.
 */
package com.jetbrains.rdserver.startup

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.handshake.SessionInfo
import com.intellij.platform.split.connection.handshake.SessionPolicy
import com.intellij.platform.split.connection.handshake.Wire
import com.jetbrains.rdserver.connection.ConnectionState
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.CompletableFuture

class ConfirmationHostTest {
  /**
   * A wire stub that offers nothing but the session policy; it has no flow.
   */
  private fun wire(policy: SessionPolicy) = object : Wire {
    override fun getId() = "wire"

    override fun getFlow() = null

    override fun getSessionInfo() = object : SessionInfo {
      override fun getPolicy() = policy
    }
  }

  @Test
  fun `a session whose policy allows no guests refuses one, as a reached limit does`() {
    val state = CompletableFuture<ConnectionState>()
    service<ConfirmationHost>().askForConfirmationIfNeeded("guest", ConnectionInfo("guest", "no-guests"), wire(SessionPolicy(false, 9)), state)
    // getNow(null) only sees a state that the call completed before returning; otherwise it gets
    // null and the comparison fails.
    assertEquals(ConnectionState.GUEST_LIMIT_REACHED, state.getNow(null))
  }
}
