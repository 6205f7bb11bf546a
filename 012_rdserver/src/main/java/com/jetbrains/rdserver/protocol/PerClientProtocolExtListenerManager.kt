package com.jetbrains.rdserver.protocol

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution
import java.util.concurrent.ConcurrentHashMap

/** Holds back the messages of a client's project models until its project session is ready for them. */
class PerClientProtocolExtListenerManager {
  private val delivering = ConcurrentHashMap<Solution, ClientProjectSession>()

  fun startDeliveringMessages(session: ClientProjectSession, solution: Solution) {
    // A later call for the same solution replaces the session; this class never removes an entry,
    // so delivery stays on.
    delivering[solution] = session
  }

  fun isDelivering(solution: Solution): Boolean = delivering.containsKey(solution)
}
