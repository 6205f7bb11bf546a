/*
 * Gives the wires of the clients, and finds a client's wire or only its transport by client id;
 * either lookup may give null.
 */
package com.intellij.platform.split.connection.wire.storage.client

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.wire.Wire
import com.intellij.platform.split.connection.wire.WireTransport

/** The wires of the clients. */
interface WireStorage {
  val values: Collection<Wire>

  fun find(clientId: ClientId): Wire?

  fun findTransport(clientId: ClientId): WireTransport?
}
