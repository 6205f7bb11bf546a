/*
 * Suspends while the connector watches the given connection-state flow, adding no logic of its
 * own.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.StateFlow

private class FlowCollectLambda(
  private val repository: ThinClientConnector,
  private val stateFlow: StateFlow<ConnectionState>,
) {
  suspend fun step() {
    repository.watchConnection(stateFlow)
  }
}
