package com.intellij.platform.split.connection.traffic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

/**
 * Logger instance for the Traffic monitor class.
 */
object TrafficLogger
{
    val logger: Logger = logger<TrafficMonitor>()
}
