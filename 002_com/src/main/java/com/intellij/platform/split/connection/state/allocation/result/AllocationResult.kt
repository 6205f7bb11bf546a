package com.intellij.platform.split.connection.state.allocation.result

import com.intellij.platform.split.connection.TransportType

/** How a connection was made: the transport it runs over. */
class AllocationResult(private val transportType: TransportType) {
  /**
   * Set only in the constructor, so it never changes.
   */
  fun getTransportType(): TransportType = transportType
}
