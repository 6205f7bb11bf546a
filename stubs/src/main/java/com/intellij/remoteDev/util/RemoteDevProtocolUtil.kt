// Stand-in for the host IDE platform's links to a remote-development host: the connection details of
// an ssh link as parameters, and links that carry them as a query.
package com.intellij.remoteDev.util

import java.net.URLEncoder

class SshLinkConnectionDetails(val hostHomePath: String, val projectPath: String, val host: String, val port: Int,
                               val user: String) {
  fun toParams(): Map<String, String> =
    linkedMapOf("host" to host, "port" to port.toString(), "user" to user, "projectPath" to projectPath, "idePath" to hostHomePath)
}

object RemoteDevProtocolUtil {
  @JvmStatic
  fun createHttpUrl(params: Map<String, String>): String = "http://localhost/remote#" + query(params)

  @JvmStatic
  fun createGatewayUrl(params: Map<String, String>): String = "remote://connect#" + query(params)

  private fun query(params: Map<String, String>): String =
    params.entries.joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v, Charsets.UTF_8) }
}
