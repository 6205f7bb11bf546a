package com.jetbrains.rdserver.ports

/** The port that the host's connection listens on; 0 lets the system pick a free one. */
sealed interface ConnectionPort {
  /**
   * 0 binds to a port the system chooses, so the real port is read back after binding.
   */
  val port: Int
}
