/*
 * Ends the frontend's session, if the application has one, by disposing it; with no session the
 * call does nothing.
 */
package com.jetbrains.thinclient.ui

import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.intellij.openapi.application.ApplicationManager

/** Ends the frontend's session with the backend. */
object DisconnectHelper {
  fun forceDisconnect() {
    getFrontendSessionOrNull(ApplicationManager.getApplication())?.dispose()
  }
}
