package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.state.allocation.result.AllocationResult
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/** A connection to the other side: its state, and how it was made (none while it is being made). */
open class ConnectionHolder(private val allocationResult: AllocationResult? = null) {
  /** The state of the connection to the other side. */
  val connected: IProperty<ConnectionState> = Property(ConnectingState)

  fun getState(): IProperty<ConnectionState> = connected

  fun getAllocationResult(): AllocationResult? = allocationResult
}
