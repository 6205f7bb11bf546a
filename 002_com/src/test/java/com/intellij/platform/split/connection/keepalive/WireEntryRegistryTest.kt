/*
 * Checks that the registry's sweep drops an id not touched within 300 ms, keeps an id touched
 * every 100 ms, and stops once the registry's lifetime ends.
 */
package com.intellij.platform.split.connection.keepalive

import com.jetbrains.rd.util.lifetime.Lifetime
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import kotlin.time.Duration.Companion.milliseconds

class WireEntryRegistryTest {
  @Test
  fun `the keep-alive sweep drops the wires not seen within the maximum age while the registry lives`() {
    val lifetime = Lifetime.eternal.createNested()
    val registry = WireEntryRegistry(lifetime, 300.milliseconds)
    registry.touch("stale")
    registry.touch("fresh")
    // Six rounds of 100 ms take about 600 ms, twice the maximum age. By then "stale" should have
    // been swept, while "fresh" is never more than about 100 ms old.
    repeat(6) {
      Thread.sleep(100)
      registry.touch("fresh")
    }
    assertEquals(setOf("fresh"), registry.entries)

    lifetime.terminate()
    // After 500 ms with no touch, "fresh" is older than 300 ms, so it is still there only if no
    // sweep ran.
    Thread.sleep(500)
    assertEquals(setOf("fresh"), registry.entries, "no sweep after the registry's end")
  }
}
