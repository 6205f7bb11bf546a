package com.intellij.platform.split.connection.buffer

import kotlin.time.Duration

/** Holds the artificial delay of a connection's traffic. */
interface DelayStore {
  fun getDelay(): Duration

  fun setDelay(delay: Duration)
}
