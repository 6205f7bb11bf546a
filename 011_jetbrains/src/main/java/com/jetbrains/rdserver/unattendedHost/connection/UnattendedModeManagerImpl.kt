package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.jetbrains.rdserver.ports.ConnectionPort
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.channels.ServerSocketChannel

/** Where the unattended host listens: the bound address and port. */
class UnattendedModeDetails(val address: Pair<InetAddress, Int>)

/** The unattended host's mode: the socket its connection listens on, the link to it, and the projects it opens. */
class UnattendedModeManagerImpl {
  /**
   * initUnattendedMode does not set this, so the caller has to.
   */
  @Volatile
  var unattendedMode: Boolean = false

  @Volatile
  private var details: UnattendedModeDetails? = null
  /**
   * Written only under the lock in initUnattendedMode.
   */
  private var channel: ServerSocketChannel? = null

  /** Starts listening on [port] of [address] (the loopback address when none is given). */
  @Synchronized
  fun initUnattendedMode(address: InetAddress?, port: ConnectionPort): UnattendedModeDetails {
    // With no address given, only the loopback is bound, so other machines cannot connect. A port
    // of 0 takes any free port.
    val server = ServerSocketChannel.open().bind(InetSocketAddress(address ?: InetAddress.getLoopbackAddress(), port.port))
    channel = server
    // Reads back the bound port, because a requested 0 differs from the port actually used.
    val bound = server.localAddress as InetSocketAddress
    // details is set last, so remoteDevDirectLink answers null until a bind has succeeded. A
    // failing bind throws before details changes.
    return UnattendedModeDetails(bound.address to bound.port).also { details = it }
  }

  /** The direct link to the listening connection, once it listens. */
  fun remoteDevDirectLink(): String? =
    details?.let { URI("tcp", null, it.address.first.hostAddress, it.address.second, null, null, null).toString() }

  fun openProject(projectPath: String): Project = host.Host.openProject(File(projectPath))

  companion object {
    // JvmStatic lets Java callers use getInstance() without going through Companion.
    @JvmStatic
    fun getInstance(): UnattendedModeManagerImpl = service()

    /** The link that the project of the unattended host was opened for. */
    @JvmField
    val UNATTENDED_HOST_PROJECT_LINK_KEY: Key<String> = Key.create("UNATTENDED_HOST_PROJECT_LINK_KEY")

    /** Whether every project the host opens is trusted without asking. */
    @Volatile
    @JvmStatic
    var shouldTrustAllProjects: Boolean = false

    /** A setting's text as a boolean: true/false, or a number (non-zero is true); null when it is neither. */
    val toBooleanWithNumerics: String?.() -> Boolean? = { this?.toBooleanStrictOrNull() ?: this?.toIntOrNull()?.let { it != 0 } }
  }
}
