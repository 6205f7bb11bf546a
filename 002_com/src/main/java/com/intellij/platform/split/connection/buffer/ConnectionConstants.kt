package com.intellij.platform.split.connection.buffer

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** A connection's artificial delay, kept in a [DelayState]. */
class ConnectionConstants : DelayStore by DelayState() {
  companion object {
    /** Sets [owner]'s delay to [delayMillis] and waits it out. */
    suspend fun scheduleDelay(owner: ConnectionConstants, delayMillis: Long) {
      // The delay is recorded before the wait, so readers see it while it runs. It stays set after
      // the wait ends.
      owner.setDelay(delayMillis.milliseconds)
      delay(delayMillis)
    }
  }
}
