// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): a page's resource
// request and its posted data (the response is CefResponse.java).
package org.cef.network

class CefPostData(val elements: List<ByteArray>)

class CefRequest(val url: String, val method: String, private val headers: Map<String, String>, val postData: CefPostData?) {
  fun getHeaderMap(into: MutableMap<String, String>) = into.putAll(headers)
}
