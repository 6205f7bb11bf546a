package com.jetbrains.thinclient.connection.uri.validation

import java.net.URI

/** Checks that a link can be connected to: an absolute address with a host. */
object UriChecker {
  fun check(uri: URI) {
    // Throws IllegalArgumentException for a relative link or one without a host.
    require(uri.isAbsolute && !uri.host.isNullOrEmpty()) { "not an address to connect to: $uri" }
  }
}
