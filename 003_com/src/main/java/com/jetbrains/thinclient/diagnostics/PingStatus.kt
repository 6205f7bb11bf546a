/*
 * Maps each ping status variant onto the metrics status level of the same severity.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

/**
 * The when has no else branch, so a new Status subtype must be mapped here before this compiles.
 */
internal fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus =
   when (this) {
      is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
      is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
      is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
   }
