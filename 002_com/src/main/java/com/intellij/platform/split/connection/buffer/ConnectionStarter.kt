package com.intellij.platform.split.connection.buffer

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ConnectionStarter {

  suspend fun start(connectionState: Transport2) {
    coroutineScope {
      ConnectionStarter.flowToken()
      // Both jobs run as children of this scope.
      launch { transfer(connectionState) }
      launch { monitor() }
    }
  }
}
