package com.intellij.platform.split.connection.controlCenterTab.state

import com.intellij.openapi.components.BaseState
import kotlin.time.DurationUnit

/** A stored duration setting: its number and unit. */
data class ConnectionConfigDurationStateProperty(var value: Long = 0, var unit: DurationUnit = DurationUnit.MILLISECONDS)

/** The stored state of the connection-config tab: its settings and which panels are expanded. */
class ConnectionConfigurationWidgetState : BaseState() {
  /**
   * Each duration setting starts at 0 ms.
   */
  val delayPingDirect by property(ConnectionConfigDurationStateProperty())
  val delayPingUi by property(ConnectionConfigDurationStateProperty())
  val connectionIdleTimeout by property(ConnectionConfigDurationStateProperty())
  val pingsInterval by property(ConnectionConfigDurationStateProperty())
  val transportLifetimeTerminationDelay by property(ConnectionConfigDurationStateProperty())
  /**
   * The panels start expanded.
   */
  var pingPanelExpanded by property(true)
  var connectionStatePanelExpanded by property(true)
  var connectionConfigPanelExpanded by property(true)
}
