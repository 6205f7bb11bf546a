// Stand-in for the JS debugger frontend's session manager: starts, records and stops a project's browser debug sessions.
package com.intellij.javascript.debugger.frontend.browser

import com.intellij.ide.browsers.WebBrowser
import com.intellij.javascript.debugger.common.browser.BrowserDebugTransport
import com.intellij.javascript.debugger.common.browser.WebBrowserId
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class FrontendBrowserDebugSessionManager(private val scope: CoroutineScope) {
  private val sessions = ConcurrentHashMap<String, Job>()

  /** Starts a session that runs until it is stopped; a session id that is already running fails. */
  fun launchSession(project: Project, sessionId: String, browser: WebBrowser, url: String): Result<BrowserDebugTransport> {
    val session = scope.launch(start = CoroutineStart.LAZY) { awaitCancellation() }
    if (sessions.putIfAbsent(sessionId, session) != null) {
      return Result.failure(IllegalStateException("Session $sessionId is already running"))
    }
    session.start()
    return Result.success(BrowserDebugTransport(sessionId, WebBrowserId(browser.id), url))
  }

  /** Stops a running session and waits for its end; an unknown session id throws. */
  suspend fun stopSession(sessionId: String) {
    val session = sessions.remove(sessionId) ?: throw IllegalStateException("No session $sessionId")
    session.cancelAndJoin()
  }
}
