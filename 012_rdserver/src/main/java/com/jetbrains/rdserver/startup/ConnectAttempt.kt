package com.jetbrains.rdserver.startup

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.Y.Y.o.J
import com.jetbrains.rd.util.lifetime.Lifetime

/** Waits for a connecting client to introduce itself: its name and the id of its attempt. */
suspend fun connectAttempt(receive: J, lifetime: Lifetime): ConnectionInfo =
  receive.receiveHello(lifetime).let { (clientName, connectionId) -> ConnectionInfo(clientName, connectionId) }

/**
 * Logs under the ConfirmationHost category, whichever file calls it.
 */
internal fun logger(): Logger = Logger.getInstance(ConfirmationHost::class.java)
