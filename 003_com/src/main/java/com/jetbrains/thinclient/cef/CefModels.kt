/*
 * Maps a CEF browser request to an RdCefRequest, copying its URL, method, headers and post-data
 * elements.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

internal val LOG: Logger = Logger.getInstance(FrontendCefResourceHandler::class.java)

/** The request as the other side's browser takes it. */
internal fun CefRequest.toModel(): RdCefRequest {
  // LinkedHashMap keeps the order in which getHeaderMap fills the headers, and the model's header
  // list follows that order.
  val headers = LinkedHashMap<String, String>().also { getHeaderMap(it) }
  return RdCefRequest(url, method, headers.map { (name, value) -> RdCefHeader(name, value) }, postData?.elements)
}
