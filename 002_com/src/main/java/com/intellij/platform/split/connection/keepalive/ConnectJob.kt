package com.intellij.platform.split.connection.keepalive

// Runs the registry's stale-entry loop with its own lifetime and maximum age.
private class ConnectJob(private val registry: WireEntryRegistry) {

  suspend operator fun invoke() {
    val lifetime = registry.getLifetimeOf()

    val maxAge = registry.getMaxAgeOf()

    registry.runStaleLoop(lifetime, maxAge)
  }
}
