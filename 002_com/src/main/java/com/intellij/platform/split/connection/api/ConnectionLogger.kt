/*
 * Provides one shared logger for connection code, keyed to ConnectionHandler's class.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.Logger

val logger: Logger = Logger.getInstance(ConnectionHandler::class.java)
