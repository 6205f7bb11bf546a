package com.intellij.cwm.plugin.ui

/** The collaboration host's notifications. */
object CWMHostNotifications {
  /** The display ids of the host's balloons, under which the usage statistics count them. */
  enum class DisplayId(val value: String) {
    /**
     * The holder test expects exactly these values, in this order, each once.
     */
    GUEST_CONNECTED("cwm.host.guest.connected"),
    GUEST_DISCONNECTED("cwm.host.guest.disconnected"),
    GUEST_LIMIT_REACHED("cwm.host.guest.limit.reached"),
    FOLLOWING_RETARGETED("cwm.host.following.retargeted"),
  }
}
