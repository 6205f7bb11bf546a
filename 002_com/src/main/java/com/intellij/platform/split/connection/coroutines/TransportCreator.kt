/*
 * Declares a frame sink that can open a connection transport of one transport type, tied to a
 * lifetime.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.api.FrameSink
import com.jetbrains.rd.util.lifetime.Lifetime

interface TransportCreator : FrameSink {
  override val name: String
  val transportType: TransportType
  /**
   * A null result means this creator produced no transport.
   */
  suspend fun connect(transportLifetime: Lifetime): ConnectionTransport?
}
