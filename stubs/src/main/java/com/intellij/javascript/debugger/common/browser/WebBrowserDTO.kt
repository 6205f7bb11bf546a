// Stand-in for the JS debugger's browser types shared by host and frontend: a browser as sent over RPC, its id,
// the transport of a launched session and the exception of a cancelled session.
package com.intellij.javascript.debugger.common.browser

import com.intellij.ide.browsers.BrowserFamily
import com.intellij.ide.ui.icons.IconId
import java.util.UUID

data class WebBrowserId(val id: UUID)

data class WebBrowserDTO(val id: WebBrowserId, val name: String, val family: BrowserFamily, val iconId: IconId, val path: String?)

data class BrowserDebugTransport(val sessionId: String, val browserId: WebBrowserId, val url: String)

class SessionCancelledException(message: String?) : Exception(message)
