// Stand-in for the JS debugger frontend's browser choice for a session.
package com.intellij.javascript.debugger.frontend.browser

import com.intellij.ide.browsers.WebBrowser
import com.intellij.ide.browsers.WebBrowserManager
import com.intellij.javascript.debugger.common.browser.SessionCancelledException
import com.intellij.javascript.debugger.common.browser.WebBrowserId
import com.intellij.openapi.project.Project

/**
 * The configured browser with the given id; without one the user would be asked to pick, and with no screen to
 * ask on, the choice is cancelled.
 */
fun Project.findOrSelectBrowser(sessionId: String, browserId: WebBrowserId?): WebBrowser =
  WebBrowserManager.getInstance().getBrowsers().find { WebBrowserId(it.id) == browserId }
  ?: throw SessionCancelledException("No browser chosen for session $sessionId")
