package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.property.ConnectionStatus

internal class DisconnectTask(private val socketEndpoint: SocketEndpoint) {
  suspend operator fun invoke() {
    try {
      socketEndpoint.connectLoop()
    }
    finally {
      socketEndpoint.connected.set(ConnectionStatus.Closed)
    }
  }
}
