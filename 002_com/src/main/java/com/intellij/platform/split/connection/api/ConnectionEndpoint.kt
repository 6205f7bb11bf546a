package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.property.LockedProperty
import java.nio.channels.ByteChannel

/** One end of a connection: its bytes and its state. */
internal interface ConnectionEndpoint {
  val name: String
  val connected: LockedProperty
  val byteChannel: ByteChannel
}

/** The log line for a change of an endpoint's state. */
internal fun connectLoopMessage(prev: ConnectionState?, cur: ConnectionState): String = "connection state: $prev -> $cur"
