/*
 * Hands out one shared logger, whose category is the FrameChannel class.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.Logger

internal object LoggerHolder {
  private val logger = Logger.getInstance(FrameChannel::class.java)

  fun getLogger(): Logger = logger
}
