/*
 * Wraps a TurnAllocator together with a fixed LifetimeDefinition, so a suspend call that receives
 * a CoroutineScope yields an Allocation by delegating directly to allocate(definition).
 */
package com.intellij.cwm.license

import com.intellij.platform.split.connection.relay.turn.allocation.Allocation
import com.intellij.platform.split.connection.relay.turn.allocation.TurnAllocator
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

internal class TurnAllocationLambda(
  private val turnAllocator: TurnAllocator,
  private val definition: LifetimeDefinition,
) {
  internal suspend operator fun invoke(scope: CoroutineScope): Allocation {
    return turnAllocator.allocate(definition)
  }
}
