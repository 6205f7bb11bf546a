package com.intellij.platform.split.connection.statistics.wire

import com.intellij.platform.split.connection.statistics.entity.data.EntityStatisticsData

/** How a wire counts its traffic: not at all, or per protocol entity. */
enum class WireStatisticsMode { None, PerEntity }

/** A wire's traffic statistics. */
interface WireStatistics {
  /**
   * entityStatistics is meaningful only when this is PerEntity.
   */
  fun statisticsMode(): WireStatisticsMode

  /** The statistics of one protocol entity (in [WireStatisticsMode.PerEntity]). */
  fun entityStatistics(entityId: Long): EntityStatisticsData
}
