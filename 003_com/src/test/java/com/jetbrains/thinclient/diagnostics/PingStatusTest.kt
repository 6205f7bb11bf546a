/*
 * Checks that each of the three ping statuses maps to the metric status of the same name: Normal
 * to NORMAL, Warning to WARNING and Danger to DANGER.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PingStatusTest {
  @Test
  fun `each ping status has its metric status`() {
    assertEquals(MetricsStatus.NORMAL, PingStatus.Companion.Status.Normal.toMetricStatus())
    assertEquals(MetricsStatus.WARNING, PingStatus.Companion.Status.Warning.toMetricStatus())
    assertEquals(MetricsStatus.DANGER, PingStatus.Companion.Status.Danger.toMetricStatus())
  }
}
