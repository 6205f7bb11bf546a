package com.jetbrains.rdserver.portForwarding

/**
 * Both ends are included; port 0 falls outside.
 */
object PortForwardingConfiguration {
  /** The port numbers a forwarded port may use. */
  val validPortsRange = 1..65535
}
