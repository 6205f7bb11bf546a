/*
 * Holds one Duration, starting at zero, that any thread can read or replace atomically through the
 * DelayStore getter and setter.
 */
package com.intellij.platform.split.connection.buffer

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration

class DelayState : DelayStore {
  private val delay: AtomicReference<Duration> = AtomicReference(Duration.ZERO)

  override fun getDelay(): Duration {
    return delay.get()
  }

  override fun setDelay(delay: Duration) {
    this.delay.set(delay)
  }
}
