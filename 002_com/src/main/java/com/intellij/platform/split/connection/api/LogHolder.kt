/*
 * Declares a logger keyed by the ConnectionLogCategory class, visible only inside this file.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.Logger

private val log = Logger.getInstance(ConnectionLogCategory::class.java)
