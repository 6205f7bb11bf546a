package com.intellij.cwm.license

import com.intellij.cwm.session.protocol.ConnectionHelper
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.intellij.platform.split.connection.settings.NetworkSettings
import com.jetbrains.codeWithMe.session.SessionContext
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.InetSocketAddress

/** Connects a session to its peer through the relay of a TURN server. */
class ConnectionManager {
  /**
   * Connects the session to the peer at [address] through the relay of [turnClient], whose allocation lives as long as
   * [definition]: the server is asked to relay the datagrams between the two, then [state] holds the peer until
   * [lifetime] ends. A request that fails ends [definition], and so the allocation, and is thrown. The protocol, the
   * configuration, the helper, the context, the settings and the socket are the session's; this step reads none of them.
   */
  suspend fun connectThroughTurn(
    lifetime: Lifetime,
    address: InetSocketAddress,
    definition: LifetimeDefinition,
    state: SessionState,
    protocol: IProtocol,
    networkConfig: NetworkConfig,
    connectionHelper: ConnectionHelper,
    turnClient: TurnClient,
    sessionContext: SessionContext,
    networkSettings: NetworkSettings,
    socket: IDatagramSocketWrapper,
  ) {
    // The permission lets the server relay the peer's datagrams. Without it, no peer is set.
    try {
      turnClient.createPermission(address)
    }
    catch (e: Throwable) {
      // Ends the allocation before rethrowing, so a failed request leaves no relay behind.
      definition.terminate()
      throw e
    }
    // Set only after the permission is granted.
    state.connectedPeer.set(address)
    // Cleared when lifetime ends. That is not definition, so the allocation is not ended here.
    lifetime.onTermination { state.connectedPeer.set(null) }
  }
}
