package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service

/**
 * What a client's session runs under a UI interaction: an action run for the client with a marker token (so the UI it
 * shows can be told apart), or the host's own component popups, allowed while a builder makes one.
 */
class BackendFeelLuckyUiHelper {
  private val marker = ThreadLocal<Any?>()
  private val componentPopupAllowed = ThreadLocal.withInitial { false }

  /** The marker of the interaction running on this thread, if any. */
  val currentMarker: Any?
    get() = marker.get()

  val isComponentPopupAllowed: Boolean
    get() = componentPopupAllowed.get()

  fun <T> allowComponentPopup(action: () -> T): T {
    val old = componentPopupAllowed.get()
    componentPopupAllowed.set(true)
    try {
      return action()
    }
    finally {
      componentPopupAllowed.set(old)
    }
  }

  suspend fun <T> executeWithUiInteractionMarker(token: Any, action: suspend () -> T): T {
    val old = marker.get()
    marker.set(token)
    try {
      return action()
    }
    finally {
      marker.set(old)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper = session.service()
  }
}
