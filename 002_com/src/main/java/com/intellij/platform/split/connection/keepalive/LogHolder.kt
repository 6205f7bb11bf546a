/*
 * Provides one shared logger, created on first access, categorized under WireEntryRegistry.
 */
package com.intellij.platform.split.connection.keepalive

import com.intellij.openapi.diagnostic.Logger

internal object LogHolder {
  val logger: Logger = Logger.getInstance(WireEntryRegistry::class.java)
}
