/*
 * Package-wide logger for transport code, keyed to the TransportManager class.
 */
package com.intellij.platform.split.connection.coroutines

import com.intellij.openapi.diagnostic.Logger

val log = Logger.getInstance(TransportManager::class.java)
