/*
 * Provides a coroutine-scope lambda that suspends for the configured connection timeout, then
 * returns with no value.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.platform.split.connection.settings.transport.timeouts.ConnectionTimeouts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal val awaitConnectionTimeout: suspend CoroutineScope.() -> Unit = {
  delay(ConnectionTimeouts.connectionTimeout)
}
