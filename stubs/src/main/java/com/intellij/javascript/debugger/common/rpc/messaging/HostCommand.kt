// Stand-in for the JS debugger's host-to-frontend RPC messages: each command and its responses.
package com.intellij.javascript.debugger.common.rpc.messaging

import com.intellij.ide.browsers.BrowserFamily
import com.intellij.javascript.debugger.common.browser.BrowserDebugTransport
import com.intellij.javascript.debugger.common.browser.WebBrowserDTO
import com.intellij.javascript.debugger.common.browser.WebBrowserId

sealed interface HostCommand {
  interface Response

  data class TerminateBrowserSession(val sessionId: String) : HostCommand {
    data object Success : Response
    data class Error(val message: String?) : Response
  }

  data class LaunchBrowserSession(val sessionId: String, val browserId: WebBrowserId?, val url: String) : HostCommand {
    sealed interface LaunchBrowserSessionResponse : Response
    data class Success(val transport: BrowserDebugTransport) : LaunchBrowserSessionResponse
    sealed interface Error : LaunchBrowserSessionResponse {
      data class Cancelled(val message: String?) : Error
      data class Failed(val message: String?) : Error
    }
  }

  data class GetAvailableBrowsers(val family: BrowserFamily?) : HostCommand {
    data class GetAvailableBrowsersResponse(val browsers: List<WebBrowserDTO>) : Response
  }

  data class OpenBrowserSettings(val family: BrowserFamily?) : HostCommand {
    data class OpenBrowserSettingsResponse(val browsers: List<WebBrowserDTO>?) : Response
  }

  data class OpenInBrowser(val url: String, val browserId: WebBrowserId) : HostCommand {
    data object OpenInBrowserResponse : Response
  }
}
