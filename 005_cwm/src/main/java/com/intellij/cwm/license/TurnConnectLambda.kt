/*
 * Bundles everything a TURN-relayed connection attempt needs and, when invoked with a lifetime and
 * an address, forwards it all in one call to ConnectionManager.connectThroughTurn. The Ref holders
 * and the Lazy settings are read only at invocation time, so a TurnClient or socket stored into
 * the refs after construction is what actually gets passed.
 */
package com.intellij.cwm.license

import com.intellij.cwm.session.protocol.ConnectionHelper
import com.intellij.cwm.session.protocol.ProtocolProvider
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper as DatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.jetbrains.codeWithMe.session.SessionContext
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.intellij.platform.split.connection.settings.NetworkSettings
import kotlin.jvm.internal.Ref
import java.net.InetSocketAddress

internal class TurnConnectLambda(
  private val connectionManager: ConnectionManager,
  private val definition: LifetimeDefinition,
  private val connectionState: SessionState,
  private val protocolProvider: ProtocolProvider,
  private val networkConfig: NetworkConfig,
  private val connectionHelper: ConnectionHelper,
  private val turnClientRef: Ref.ObjectRef<TurnClient>,
  private val sessionContext: SessionContext,
  private val networkSettings: Lazy<NetworkSettings>,
  private val socketRef: Ref.ObjectRef<DatagramSocketWrapper>,
) {
  internal suspend operator fun invoke(lifetime: Lifetime, address: InetSocketAddress) {
    // protocol() is also queried on each invocation rather than captured up front, and the lazy
    // networkSettings is initialized here if nothing has read it earlier.
    connectionManager.connectThroughTurn(
      lifetime,
      address,
      definition,
      connectionState,
      protocolProvider.protocol(),
      networkConfig,
      connectionHelper,
      turnClientRef.element,
      sessionContext,
      networkSettings.value,
      socketRef.element
    )
  }
}
