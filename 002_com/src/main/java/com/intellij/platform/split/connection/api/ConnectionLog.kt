/*
 * Shared logger for connection code, keyed to the ConnectionManager class.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.Logger

val LOG = Logger.getInstance(ConnectionManager::class.java)
