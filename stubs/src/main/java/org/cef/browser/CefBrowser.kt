// Stand-in for the host IDE's build of the browser engine (JCEF): a browser, a frame of its page, and the
// message router that passes a page's queries to handlers. The engine itself is not run here; the
// served upstream API (me.friwi:jcef-api) is not used because the host's router takes its configuration
// in a constructor that the upstream class does not offer to subclasses.
package org.cef.browser

import org.cef.handler.CefMessageRouterHandler

interface CefBrowser {
  val identifier: Int
}

interface CefFrame {
  val identifier: String
  val url: String
  val name: String
  val isMain: Boolean
}

abstract class CefMessageRouter(messageRouterConfig: CefMessageRouterConfig?) {
  class CefMessageRouterConfig

  abstract fun dispose()

  abstract fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean

  abstract fun removeHandler(handler: CefMessageRouterHandler): Boolean

  abstract fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?)
}
