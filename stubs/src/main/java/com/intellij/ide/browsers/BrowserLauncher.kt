// Stand-in for the host IDE platform's browser launcher: with no screen, each page it opens is added to `opened`.
package com.intellij.ide.browsers

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import java.util.concurrent.CopyOnWriteArrayList

class BrowserLauncher {
  class OpenedPage(val url: String, val browser: WebBrowser?, val project: Project?)

  val opened: MutableList<OpenedPage> = CopyOnWriteArrayList()

  /** Opens the URL in the browser, or in the default one when the browser is null. */
  fun browse(url: String, browser: WebBrowser?, project: Project?) {
    opened += OpenedPage(url, browser, project)
  }

  companion object {
    @JvmStatic
    val instance: BrowserLauncher
      get() = service()
  }
}
