package com.jetbrains.rdserver.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.api.ConnectionHolder
import com.intellij.platform.split.connection.state.allocation.result.AllocationResult
import java.util.concurrent.ConcurrentHashMap

/** The application's connections to its clients, by client id, each with the information its client gave. */
class ConnectionManager {
  private val connections = Connections()

  /**
   * Returns the live map itself, so callers see and make changes in place.
   */
  fun getConnections(): Connections = connections

  /** The information of the client whose connection was made as [allocation]. */
  fun getClientInfo(allocation: AllocationResult): ClientInfo =
    connections.values.firstOrNull { it.getChannel().getConnectionHolder().getAllocationResult() == allocation }?.clientInfo
    ?: throw IllegalStateException("no connection was made as $allocation")

  /**
   * A concurrent map, so connections may be added and looked up from any thread; getConnection
   * throws for a client with no entry instead of returning null.
   */
  class Connections : ConcurrentHashMap<ClientId, Connection>() {
    fun getConnection(clientId: ClientId): Connection = get(clientId) ?: throw IllegalStateException("no connection of client $clientId")
  }

  class Connection(private val channel: Channel, val clientInfo: ClientInfo) {
    fun getChannel(): Channel = channel
  }

  /** The channel a connection runs on, over its connection to the client. */
  class Channel(private val connectionHolder: ConnectionHolder) {
    fun getConnectionHolder(): ConnectionHolder = connectionHolder
  }

  class ClientInfo(private val anonymizedInstallId: String) {
    fun getAnonymizedInstallId(): String = anonymizedInstallId
  }
}
