package com.intellij.platform.split.connection.statistics.entity.data

/** The traffic statistics of one protocol entity of a wire. */
class EntityStatisticsData(val entityId: Long)
