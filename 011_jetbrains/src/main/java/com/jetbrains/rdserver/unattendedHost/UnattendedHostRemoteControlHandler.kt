package com.jetbrains.rdserver.unattendedHost

/**
 * The remote control of an unattended host: when a controller drives the host, it hands over the
 * ports it forwards, and the starters leave the host's own settings to it.
 */
object UnattendedHostRemoteControlHandler {
  /**
   * Null means no controller. An empty list means a controller that forwards no ports.
   */
  @Volatile
  var ports: List<Int>? = null

  /** The ports that the controller forwards, or null when no controller drives this host. */
  fun forwardedPorts(): List<Int>? = ports
}
