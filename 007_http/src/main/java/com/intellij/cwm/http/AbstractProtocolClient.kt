package com.intellij.cwm.http

import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.reflect.KClass

/** Sends the lobby's requests over HTTP; an error code comes back as [ErrorHttpResponseException]. */
abstract class AbstractProtocolClient(session: ClientSession) {
  protected val logger: Logger = Logger.getInstance(javaClass)
  /**
   * One client per instance, reused for every request.
   */
  private val http: HttpClient = HttpClient.newHttpClient()

  /** Sends [body] to [url] (with [params] as its query) and reads the answer as [type]; returns it with the status code. */
  protected fun <T : Any> execute(host: String, url: String, method: String, body: String?, params: Map<String, String>,
                                  handler: GenericResponseHandler, type: KClass<T>, headers: Map<String, String>): Pair<T, Int> {
    // Keys and values are URL-encoded as UTF-8, so {a: "x y"} gives "url?a=x+y". An empty map adds
    // no "?".
    val query = params.entries.joinToString("&") { URLEncoder.encode(it.key, Charsets.UTF_8) + "=" + URLEncoder.encode(it.value, Charsets.UTF_8) }
    val request = HttpRequest.newBuilder(URI(if (query.isEmpty()) url else "$url?$query"))
      .method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
    headers.forEach { (name, value) -> request.header(name, value) }
    // Blocks the calling thread until the whole body is read.
    val response = http.send(request.build(), HttpResponse.BodyHandlers.ofString())
    val code = response.statusCode()
    // Any code outside 2xx throws with the body in the message. The default client does not follow
    // redirects, so a 3xx throws too.
    if (code !in 200..299) throw ErrorHttpResponseException(code, "$host answered $method $url with $code: ${response.body()}")
    // The returned code is therefore always 2xx.
    return handler.handle(response.body(), type) to code
  }
}
