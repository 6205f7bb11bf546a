/*
 * Wraps a transport session's connect call as a coroutine-scope lambda that yields the established
 * connection.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.platform.split.connection.impl.protocol.session.EstablishedConnection
import kotlinx.coroutines.CoroutineScope

internal fun connectAction(connection: ConnectionTransport): suspend CoroutineScope.() -> EstablishedConnection = {
  connection.session.connect()
}
