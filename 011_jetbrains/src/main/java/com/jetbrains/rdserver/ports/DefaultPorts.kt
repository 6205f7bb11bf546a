package com.jetbrains.rdserver.ports

/**
 * DEFAULT's 0 means the actual port is known only after the bind.
 */
enum class DefaultPorts(override val port: Int) : ConnectionPort {
  /** Any free port. */
  DEFAULT(0),
}
