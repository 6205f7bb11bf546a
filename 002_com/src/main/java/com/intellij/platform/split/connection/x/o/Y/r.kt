package com.intellij.platform.split.connection.x.o.Y

import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import kotlin.time.Duration

/** The connection timeouts as a connection attempt reads them. */
class r {
  /** How long a connection attempt may take. */
  fun Y(): Duration = ConnectionTimeouts.connectionTimeout

  /**
   * F makes a new r on each call, but every instance reads the same shared ConnectionTimeouts.
   */
  companion object {
    @JvmStatic
    fun F(): r = r()
  }
}
