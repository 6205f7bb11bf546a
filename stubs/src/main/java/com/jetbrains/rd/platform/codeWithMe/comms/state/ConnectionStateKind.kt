// Stand-in for the rd platform's kinds of connection state, as the connection's state machine
// publishes them. A declined connection carries its reason (one of the connection layer's decline reasons, which the
// stand-in can't name: they are the project's own), a terminated one its exit code and message.
package com.jetbrains.rd.platform.codeWithMe.comms.state

sealed class ConnectionStateKind {
  object NotConnected : ConnectionStateKind()
  object Connecting : ConnectionStateKind()
  object Connected : ConnectionStateKind()
  object Faulted : ConnectionStateKind()
  object Closed : ConnectionStateKind()
  class Declined(val reason: Any) : ConnectionStateKind()
  class Terminated(val exitCode: Int, val message: String?) : ConnectionStateKind()

  override fun toString(): String = javaClass.simpleName
}
