// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): the callback that
// answers a page's query, and the one that lets a resource request go on (or cancels it).
package org.cef.callback

interface CefQueryCallback {
  fun success(response: String)

  fun failure(errorCode: Int, errorMessage: String?)
}

interface CefCallback {
  fun Continue()

  fun cancel()
}
