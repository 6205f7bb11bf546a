// Stand-in for the host IDE platform's usage statistics: a plugin lists the display ids of its balloons, the only
// ones the statistics report by name.
package com.intellij.internal.statistic.collectors.fus.ui

import com.intellij.openapi.extensions.ExtensionPointName

interface BalloonIdsHolder {
  fun getBalloonIds(): List<String>

  companion object {
    @JvmField
    val EP_NAME = ExtensionPointName<BalloonIdsHolder>("com.intellij.statistics.balloonIdsHolder")
  }
}
