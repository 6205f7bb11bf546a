package com.intellij.platform.split.connection.traffic

import com.intellij.platform.split.connection.widget.WireStatsPresentationUtil
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.jetbrains.rd.util.lifetime.Lifetime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TrafficMonitorTest {
  @Test
  fun `a registered wire's rates are its bytes per second since the last update`() {
    // A nested lifetime lets the test unregister the monitor at the end by terminating it, leaving
    // the eternal lifetime untouched.
    val lifetime = Lifetime.eternal.createNested()
    val monitor = TrafficMonitor()
    WireStatsRegistryService.getInstance().register(lifetime, monitor)
    val registered = WireStatsRegistryService.getInstance().getRegisteredWires()
    assertEquals(listOf(monitor), registered)

    val started = System.nanoTime()
    monitor.addUploadedBytes(20_000)
    monitor.addDownloadedBytes(10_000)
    // A negative count must be ignored: the download total asserted below stays 10_000.
    monitor.addDownloadedBytes(-5)
    Thread.sleep(200)
    // Building the presentable text is the step that updates the rates; the text itself is not
    // checked here.
    WireStatsPresentationUtil.getWireStatsPresentableText(registered)
    val elapsedMs = (System.nanoTime() - started) / 1_000_000
    assertEquals(20_000, monitor.uploadedBytes)
    assertEquals(10_000, monitor.downloadedBytes)
    // Rate is bytes over the time since they were added, between 200 ms and elapsedMs plus 50 ms
    // of slack; 20_000 bytes over 200 ms gives the upper bound of 100_000 B/s.
    assertTrue(monitor.uploadRate in 20_000 * 1000 / (elapsedMs + 50)..20_000 * 1000 / 200, "upload rate ${monitor.uploadRate}")
    assertTrue(monitor.downloadRate in 10_000 * 1000 / (elapsedMs + 50)..10_000 * 1000 / 200, "download rate ${monitor.downloadRate}")

    Thread.sleep(20)
    // No bytes were added since the last update, so both rates drop to zero while the totals are
    // kept.
    assertEquals("↑ 0 B/s ↓ 0 B/s", WireStatsPresentationUtil.getWireStatsPresentableText(registered), "nothing since the last update")
    assertEquals(20_000, monitor.uploadedBytes)

    lifetime.terminate()
    assertEquals(emptyList<TrafficMonitor>(), WireStatsRegistryService.getInstance().getRegisteredWires())
  }
}
