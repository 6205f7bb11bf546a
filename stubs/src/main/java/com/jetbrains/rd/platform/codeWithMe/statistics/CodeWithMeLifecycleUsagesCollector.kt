// Stand-in for the host IDE platform's usage statistics of collaboration sessions: guests connecting to and
// disconnecting from a host (statistics collect nothing here).
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    fun onCwmGuestConnected(hostSessionId: String, guestClientId: ClientId, localGuestNumber: Int,
                            permissionStatisticsData: Map<String, Boolean>, transport: Enum<*>, frontendLess: Boolean) {
    }

    fun onCwmGuestDisconnected(hostSessionId: String, guestClientId: ClientId, guestStillConnected: Int, connectionDurationInMinutes: Int) {
    }
  }
}
