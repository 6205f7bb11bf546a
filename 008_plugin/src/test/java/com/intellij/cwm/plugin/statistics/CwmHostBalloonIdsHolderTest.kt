/*
 * Checks that exactly one CwmHostBalloonIdsHolder is registered for the balloon-id extension point
 * and that it reports every host display id, in enum order, without duplicates.
 */
package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CwmHostBalloonIdsHolderTest {
  @Test
  fun `the registered holder lists each of the host's balloon ids once`() {
    // single() fails when the holder is registered zero times or more than once.
    val holder = BalloonIdsHolder.EP_NAME.extensionList.filterIsInstance<CwmHostBalloonIdsHolder>().single()

    val ids = holder.getBalloonIds()
    assertEquals(CWMHostNotifications.DisplayId.entries.map { it.value }, ids)
    assertEquals(ids.size, ids.toSet().size, "the statistics tell balloons apart by their ids")
  }
}
