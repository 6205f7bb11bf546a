/*
 * Lists, for balloon usage statistics, the value string of every CWMHostNotifications.DisplayId
 * entry.
 */
package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder

class CwmHostBalloonIdsHolder : BalloonIdsHolder {
  override fun getBalloonIds(): List<String> {
    // Entries come in declaration order, and any newly added DisplayId constant is included
    // without further changes.
    return CWMHostNotifications.DisplayId.values().map { it.value }
  }
}
