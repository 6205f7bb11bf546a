package com.intellij.platform.split.connection.state.identity

import com.intellij.platform.split.connection.api.ConnectionHolder
import com.intellij.platform.split.connection.state.allocation.result.AllocationResult

/** A connection whose peer has said who it is: [identity] holds what its authentication gave, of that kind. */
class IdentifiedConnectionHolder(allocationResult: AllocationResult?, private val identity: Identity) : ConnectionHolder(allocationResult) {
  fun getIdentity(): Identity = identity

  /**
   * Holds the value untyped. Callers must know which kind their authentication gave and cast to
   * it.
   */
  class Identity(private val value: Any) {
    fun getValue(): Any = value
  }
}
