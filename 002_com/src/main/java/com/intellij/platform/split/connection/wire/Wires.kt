package com.intellij.platform.split.connection.wire

import com.intellij.platform.split.connection.buffer.DelayStore
import com.jetbrains.rd.util.reactive.IPropertyView

enum class ConnectionWireState { CONNECTED, DISCONNECTED }

/** A client's connection to the other side. */
interface Wire {
  val transport: WireTransport
}

interface WireTransport {
  val source: WireSource
}

/** A wire's transport source: its state, and the artificial delay of its traffic. */
interface WireSource : DelayStore {
  val connected: IPropertyView<Boolean>
  /**
   * Read-only views: a wire's state is observed here and never set.
   */
  val state: IPropertyView<ConnectionWireState>
  /** The transport on the other end, when this side can reach it. */
  val disconnectTarget: WireTransport?
}
