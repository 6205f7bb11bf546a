package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.property.ConnectionState
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

internal object ConnectionHolder {
  /** The state of the connection to the other side. */
  val connected: IProperty<ConnectionState> = Property(ConnectingState)
}
