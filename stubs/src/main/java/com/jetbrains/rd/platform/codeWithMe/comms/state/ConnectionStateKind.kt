// Stand-in for the rd platform's kinds of connection state, as the connection's state machine
// publishes them.
package com.jetbrains.rd.platform.codeWithMe.comms.state

sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  object Faulted : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  object Declined : ConnectionStateKind()
  object Terminated : ConnectionStateKind()

  override fun toString(): String = javaClass.simpleName
}
