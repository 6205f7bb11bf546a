// Stand-in for the host IDE platform's forwarded ports: a port with its target and counterpart numbers, where it is
// forwarded (to every client, to one client in a direction, or exposed), and what validating one can find.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

enum class PortDirectionType { DIRECT, REVERSED }

sealed class PortConfiguration

/** A backend port forwarded to every client. */
object GlobalPortConfiguration : PortConfiguration()

/** A port forwarded for one client: a backend port to the client (DIRECT) or a client port to the backend (REVERSED). */
class PerClientPortConfiguration(val direction: PortDirectionType) : PortConfiguration()

/** A backend port exposed outside the session. */
object ExposedPortConfiguration : PortConfiguration()

class ForwardedPort(val targetPortNumber: Int, val counterpartPortNumber: Int, val configuration: PortConfiguration)

fun isGlobalForwardedPort(configuration: PortConfiguration): Boolean = configuration is GlobalPortConfiguration

fun isPerClientDirectForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PerClientPortConfiguration && configuration.direction == PortDirectionType.DIRECT

fun isPerClientReversedForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PerClientPortConfiguration && configuration.direction == PortDirectionType.REVERSED

val PortConfiguration.isGlobalForwardedPort: Boolean
  @JvmName("isGlobal") get() = isGlobalForwardedPort(this)

val PortConfiguration.isPerClientDirectForwardedPort: Boolean
  @JvmName("isPerClientDirect") get() = isPerClientDirectForwardedPort(this)

val PortConfiguration.isPerClientReversedForwardedPort: Boolean
  @JvmName("isPerClientReversed") get() = isPerClientReversedForwardedPort(this)

val PortConfiguration.isExposedPort: Boolean
  get() = this is ExposedPortConfiguration

sealed class PortForwardingResult {
  data class PortOutOfValidRange(val portNumber: Int, val validRange: IntRange) : PortForwardingResult()
  data class PortAlreadyForwarded(val portNumber: Int) : PortForwardingResult()
  data class CyclicForwardingError(val portNumber: Int) : PortForwardingResult()
}
