/*
 * Answers the host's browser-debugging commands for one project: FrontendHostRequestsHandler
 * matches each HostCommand to a top-level function and returns its response. Session commands go
 * to the project's FrontendBrowserDebugSessionManager, while browser queries read
 * WebBrowserManager and turn each browser into a WebBrowserDTO. Session start and stop failures
 * come back as Error responses, but coroutine cancellation is rethrown so it still reaches the
 * caller.
 */
package com.intellij.javascript.debugger.frontend.rpc

import com.intellij.ide.browsers.BrowserFamily
import com.intellij.ide.browsers.BrowserLauncher
import com.intellij.ide.browsers.BrowserSettings
import com.intellij.ide.browsers.WebBrowserManager
import com.intellij.ide.ui.icons.rpcId
import com.intellij.javascript.debugger.common.browser.SessionCancelledException
import com.intellij.javascript.debugger.common.browser.WebBrowserDTO
import com.intellij.javascript.debugger.common.browser.WebBrowserId
import com.intellij.javascript.debugger.common.rpc.messaging.HostCommand
import com.intellij.javascript.debugger.frontend.browser.FrontendBrowserDebugSessionManager
import com.intellij.javascript.debugger.frontend.browser.findOrSelectBrowser
import com.intellij.openapi.application.EDT
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Used to log failed launches and browser ids that were not found.
 */
private val LOG = logger<FrontendHostRequestsHandler>()

/**
 * Any failure while stopping the session, but a cancellation, is returned to the caller as an Error
 * holding its message instead of being thrown.
 */
internal suspend fun terminateSession(project: Project, request: HostCommand.TerminateBrowserSession): HostCommand.Response {
  try {
    project.service<FrontendBrowserDebugSessionManager>().stopSession(request.sessionId)
    return HostCommand.TerminateBrowserSession.Success
  }
  catch (e: CancellationException) {
    // Rethrown so cancellation propagates; otherwise the Throwable clause below would turn it into
    // an Error response.
    throw e
  }
  catch (e: Throwable) {
    return HostCommand.TerminateBrowserSession.Error(e.message)
  }
}

/**
 * Finds or selects a browser, starts the session and returns its transport. A
 * SessionCancelledException becomes Error.Cancelled without logging, while any other
 * non-cancellation failure is logged and returned as Error.Failed.
 */
internal suspend fun launchBrowserSession(project: Project, request: HostCommand.LaunchBrowserSession): HostCommand.LaunchBrowserSession.LaunchBrowserSessionResponse {
  try {
    val browser = project.findOrSelectBrowser(request.sessionId, request.browserId)
    // getOrThrow turns a failed Result into an exception, so the catch clauses below handle it.
    val transport = project.service<FrontendBrowserDebugSessionManager>().launchSession(project, request.sessionId, browser, request.url).getOrThrow()
    return HostCommand.LaunchBrowserSession.Success(transport)
  }
  catch (e: SessionCancelledException) {
    return HostCommand.LaunchBrowserSession.Error.Cancelled(e.message)
  }
  catch (e: CancellationException) {
    throw e
  }
  catch (e: Throwable) {
    LOG.error(e)
    return HostCommand.LaunchBrowserSession.Error.Failed(e.message)
  }
}

private fun getBrowsersList(family: BrowserFamily?): List<WebBrowserDTO> {
  // A null family keeps every non-null browser; otherwise only browsers of that family are kept.
  // The DTO's last field is always null here.
  return WebBrowserManager.getInstance().getBrowsers { browser -> browser != null && (family == null || browser.family == family) }
    .map { WebBrowserDTO(WebBrowserId(it.id), it.name, it.family, it.icon.rpcId(), null) }
}

internal suspend fun getAvailableBrowsers(request: HostCommand.GetAvailableBrowsers): HostCommand.GetAvailableBrowsers.GetAvailableBrowsersResponse {
  return HostCommand.GetAvailableBrowsers.GetAvailableBrowsersResponse(getBrowsersList(request.family))
}

internal suspend fun openBrowserSettings(project: Project, request: HostCommand.OpenBrowserSettings): HostCommand.OpenBrowserSettings.OpenBrowserSettingsResponse {
  val browserManager = WebBrowserManager.getInstance()
  // Read before the dialog opens so a change made in it can be detected afterwards.
  val modificationCount = browserManager.modificationCount

  // The settings dialog is opened on the EDT, and the count is compared only after
  // editConfigurable returns.
  withContext(Dispatchers.EDT) {
    ShowSettingsUtil.getInstance().editConfigurable(project, BrowserSettings())
  }
  // The browser list is only sent back if the settings changed it
  return if (modificationCount != browserManager.modificationCount) {
    HostCommand.OpenBrowserSettings.OpenBrowserSettingsResponse(getBrowsersList(request.family))
  }
  else {
    HostCommand.OpenBrowserSettings.OpenBrowserSettingsResponse(null)
  }
}

internal suspend fun openInBrowser(project: Project, request: HostCommand.OpenInBrowser): HostCommand.OpenInBrowser.OpenInBrowserResponse {
  val browsers = WebBrowserManager.getInstance().getBrowsers()
  // Browsers are matched by wrapping each id in WebBrowserId and comparing it with the requested
  // id.
  val browser = browsers.find { WebBrowserId(it.id) == request.browserId }

  if (browser == null) {
    // A missing browser does not abort the request: the url is still passed to BrowserLauncher,
    // with null as the browser.
    LOG.warn("Browser with id ${request.browserId} not found")
  }

  BrowserLauncher.instance.browse(request.url, browser, project)
  return HostCommand.OpenInBrowser.OpenInBrowserResponse
}

/**
 * The project's receiver of the host's commands: hands each one to its handler and returns the handler's response.
 */
class FrontendHostRequestsHandler(private val project: Project) {
  suspend fun handle(command: HostCommand): HostCommand.Response {
    // This when has no else branch, so every HostCommand subtype needs its own branch here.
    return when (command) {
      is HostCommand.TerminateBrowserSession -> terminateSession(project, command)
      is HostCommand.LaunchBrowserSession -> launchBrowserSession(project, command)
      is HostCommand.GetAvailableBrowsers -> getAvailableBrowsers(command)
      is HostCommand.OpenBrowserSettings -> openBrowserSettings(project, command)
      is HostCommand.OpenInBrowser -> openInBrowser(project, command)
    }
  }
}
