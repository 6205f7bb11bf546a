package com.jetbrains.rdserver.portForwarding.utils

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared by all clients and threads, hence a concurrent map.
 */
object PortForwardingSessionUtils {
  /** The port-forwarding suggestions made to clients, by id. */
  val sessionsMap = ConcurrentHashMap<UUID, Any>()
}
