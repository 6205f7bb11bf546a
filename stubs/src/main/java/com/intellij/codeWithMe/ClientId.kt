// Stand-in for the host IDE platform's id of a client connected to the IDE (the local one included).
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    val localId = ClientId("Host")
  }
}
