package com.intellij.platform.split.connection.keepalive

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the [registry]'s sweep loop with the registry's
 * lifetime and max age.
 */
internal class KeepAliveLambda(
  private val registry: WireEntryRegistry,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The sweep loop is skipped while the registry's service array is present.
    if (WireEntryRegistry.getServices() != null) {
      return
    }
    registry.runStaleLoop(
      registry.getLifetimeOf(),
      registry.getMaxAgeOf(),
    )
  }
}
