// Stand-in for the host IDE's build of the browser engine (see org.cef.browser): a page's resource
// request, the response to it and its posted data.
package org.cef.network

class CefPostData(val elements: List<ByteArray>)

class CefRequest(val url: String, val method: String, private val headers: Map<String, String>, val postData: CefPostData?) {
  fun getHeaderMap(into: MutableMap<String, String>) = into.putAll(headers)
}

class CefResponse {
  val headers = LinkedHashMap<String, String>()
  var status: Int = 0
  var mimeType: String? = null

  fun setHeaderByName(name: String, value: String, overwrite: Boolean) {
    if (overwrite || name !in headers) headers[name] = value
  }
}
