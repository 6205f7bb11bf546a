package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

/** A new status for the host label: its kind and the message that tells it. */
data class StatusLabelUpdate(val kind: MetricsStatus, val message: String?)
