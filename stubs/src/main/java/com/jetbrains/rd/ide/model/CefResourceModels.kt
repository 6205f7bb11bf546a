// Stand-in for the rd framework's generated models of a browser on the other side: the resource requests a page makes
// there and the responses, whose data comes in chunks.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

data class RdCefHeader(val name: String, val value: String)

data class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>, val postData: List<ByteArray>?)

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

class RdCefResponse(val status: Int, val errorCode: Int, val statusText: String?, val mimeType: String?,
                    val headers: List<RdCefHeader>, val length: Int, val redirectUrl: String?) {
  /** The next chunk of the data, at most the asked number of bytes; an empty chunk ends it. */
  val nextDataChunk = RdCall<Int, ByteArray>("nextDataChunk")
}

class RdCefBrowser {
  val resourceRequest = RdCall<RdCefResourceRequest, RdCefResponse>("resourceRequest")
}
