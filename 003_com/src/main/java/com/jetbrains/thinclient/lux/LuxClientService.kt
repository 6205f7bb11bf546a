package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.statistics.wire.WireStatistics

/** The frontend's remote UI (lux): the statistics of its wire, when the connection keeps them (an application service). */
class LuxClientService {
  /**
   * Volatile, so a reader on another thread sees the latest value set.
   */
  @Volatile
  var wireStats: WireStatistics? = null

  companion object {
    fun getInstance(): LuxClientService = service()
  }
}
