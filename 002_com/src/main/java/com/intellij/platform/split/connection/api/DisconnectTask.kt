/*
 * Closes a socket endpoint's byte channel when invoked, then sets its connection state to closed.
 */
package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.property.ClosedState

internal class DisconnectTask(private val socketEndpoint: SocketEndpoint) {
  suspend operator fun invoke() {
    try {
      socketEndpoint.byteChannel.close()
    }
    finally {
      // In finally, so the state becomes closed even if closing the channel throws.
      socketEndpoint.connected.set(ClosedState)
    }
  }
}
