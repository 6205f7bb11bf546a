package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/**
 * What a client's session runs under a UI interaction: an action run for the client with a marker token (so the UI it
 * shows can be told apart), or the host's own component popups, allowed while a builder makes one. Nothing in this
 * build tells that UI apart, so both run their action as it is.
 */
class BackendFeelLuckyUiHelper {
  /**
   * The action runs directly and its result is returned unchanged.
   */
  fun <T> allowComponentPopup(action: () -> T): T = action()

  /**
   * The token is not read. The action runs in the caller's coroutine.
   */
  suspend fun <T> executeWithUiInteractionMarker(token: Any, action: suspend () -> T): T = action()

  companion object {
    // One helper per client app session, taken from that session's services.
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
