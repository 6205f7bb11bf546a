package com.intellij.cwm.license

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import java.net.InetSocketAddress

/** The state of a session's connection: the peer it is connected to through a relay, none while it is not. */
class SessionState {
  /**
   * Null until a connect through the relay sets the peer; a refused permission leaves it null.
   */
  val connectedPeer: IProperty<InetSocketAddress?> = Property(null)
}
