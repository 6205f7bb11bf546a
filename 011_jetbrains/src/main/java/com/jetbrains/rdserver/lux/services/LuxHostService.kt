package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service

/** The host side of the mirrored windows; an unattended host without a project keeps the welcome frame back. */
class LuxHostService {
  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = service()
  }
}
