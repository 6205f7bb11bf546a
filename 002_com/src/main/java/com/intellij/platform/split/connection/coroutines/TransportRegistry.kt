/*
 * Declares a store of transport creators that can be added singly or in bulk, filtered by type,
 * and used to connect.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

interface TransportRegistry {
  val creators: List<TransportCreator>
  fun register(creator: TransportCreator)
  fun registerAll(creators: List<TransportCreator>)
  fun findCreators(transportType: TransportType): List<TransportCreator>

  /**
   * Unlike a single creator's connect, this result is declared non-null.
   */
  suspend fun connect(lifetime: Lifetime): ConnectionTransport
}
