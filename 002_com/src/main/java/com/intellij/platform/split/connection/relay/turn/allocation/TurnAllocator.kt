package com.intellij.platform.split.connection.relay.turn.allocation

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.intellij.platform.split.connection.network.turn.TurnError
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.InetSocketAddress

private val logger = logger<TurnAllocator>()

/**
 * Allocates a relayed address of [lifetimeSeconds] on the server of [turnClient] and keeps it while the allocation's
 * lifetime definition lives: it asks again for the same lifetime each time half of the granted one has passed. A
 * refresh that the server refuses or leaves unanswered ends the definition.
 */
class TurnAllocator(private val turnClient: TurnClient, private val lifetimeSeconds: Int = 600) {
  suspend fun allocate(definition: LifetimeDefinition): Allocation {
    // A response with no relayed address throws here, before any refresh is launched.
    val relayed = TurnAttributeCollector.getRelayedAddress(turnClient.allocate(lifetimeSeconds))
    definition.coroutineScope.launch {
      try {
        while (true) {
          // Half the granted lifetime in milliseconds, seconds × 1000 / 2. For example, 600 s
          // gives 300 000 ms. It is read anew each round.
          delay(turnClient.allocationLifetime * 500L)
          turnClient.refreshAllocation(lifetimeSeconds)
        }
      }
      catch (e: TurnError) {
        logger.warn("the TURN allocation at $relayed is lost", e)
        definition.terminate()
      }
    }
    // Copied into a plain InetSocketAddress, so callers need no ice4j type.
    return Allocation(InetSocketAddress(relayed.address, relayed.port))
  }
}
