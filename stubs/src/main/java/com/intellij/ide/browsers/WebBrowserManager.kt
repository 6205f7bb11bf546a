// Stand-in for the host IDE platform's browser manager: the configured browsers and a count of their changes.
package com.intellij.ide.browsers

import com.intellij.openapi.components.service

class WebBrowserManager {
  @Volatile
  private var browsers: List<WebBrowser> = emptyList()

  @Volatile
  var modificationCount: Long = 0
    private set

  fun getBrowsers(): List<WebBrowser> = browsers

  fun getBrowsers(condition: (WebBrowser?) -> Boolean): List<WebBrowser> = browsers.filter(condition)

  /** Replaces the configured browsers, as the browser settings do when they are applied. */
  fun setList(list: List<WebBrowser>) {
    browsers = list.toList()
    modificationCount++
  }

  companion object {
    @JvmStatic
    fun getInstance(): WebBrowserManager = service()
  }
}
