package com.intellij.platform.split.connection.buffer

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ConnectionStarter {

  suspend fun start(transport: Transport2) {
    coroutineScope {
      ConnectionStarter.flowToken()
      // Both jobs run as children of this scope.
      launch { transfer(transport) }
      launch { monitor() }
    }
  }

  /** Starts the transport: reading, then passing frames on to its subscribers. */
  private fun transfer(transport: Transport2) {
    transport.startReading()
    transport.start()
  }

  /** Keeps the starter's scope, and so the transport's jobs, until it is cancelled. */
  private suspend fun monitor(): Nothing = awaitCancellation()

  companion object {
    /** An obfuscator leftover marking the start of the flow; it does nothing. */
    fun flowToken() = Unit
  }
}
