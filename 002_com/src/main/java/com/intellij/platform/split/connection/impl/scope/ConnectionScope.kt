/*
 * Gives the connection code one application-wide coroutine scope, obtained through the service
 * lookup.
 */
package com.intellij.platform.split.connection.impl.scope

import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The application service whose scope runs the connection's coroutines. */
class ConnectionScope(private val coroutineScope: CoroutineScope) {
  fun getCoroutineScope(): CoroutineScope = coroutineScope

  companion object {
    fun getInstance(): ConnectionScope = service()

    /**
     * The IO dispatcher, not one taken from the scope itself.
     */
    fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
  }
}
