package com.intellij.platform.split.connection.widget

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.traffic.TrafficMonitor
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** The application service that lists the traffic monitors of the open wires. */
class WireStatsRegistryService {
  private val wires = CopyOnWriteArrayList<TrafficMonitor>()

  /** Lists [monitor] while [lifetime] lasts. */
  fun register(lifetime: Lifetime, monitor: TrafficMonitor) {
    // A lifetime that has already ended lists nothing. Otherwise removal is registered before the
    // monitor is added.
    if (lifetime.onTerminationIfAlive { wires.remove(monitor) }) wires += monitor
  }

  /**
   * A snapshot: later registrations never change the returned list.
   */
  fun getRegisteredWires(): List<TrafficMonitor> = wires.toList()

  companion object {
    fun getInstance(): WireStatsRegistryService = service()
  }
}

object WireStatsPresentationUtil {
  /** The wires' rates updated to now, added up: bytes per second up and down. */
  fun getWireStatsPresentableText(wires: List<TrafficMonitor>): String {
    // Rates are updated before summing, so the text reflects now.
    wires.forEach { it.updateRates() }
    return "↑ ${formatRate(wires.sumOf { it.uploadRate })} ↓ ${formatRate(wires.sumOf { it.downloadRate })}"
  }

  private fun formatRate(bytesPerSecond: Long): String = when {
    // Binary units, 1 shl 20 = 1 048 576. For example, 1 572 864 prints "1.5 MB/s" and 1023 prints
    // "1023 B/s". The decimal mark follows the default locale.
    bytesPerSecond >= 1 shl 20 -> "%.1f MB/s".format(bytesPerSecond / 1048576.0)
    bytesPerSecond >= 1 shl 10 -> "%.1f KB/s".format(bytesPerSecond / 1024.0)
    else -> "$bytesPerSecond B/s"
  }
}
