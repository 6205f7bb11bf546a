package com.intellij.platform.split.connection.x

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.net.URI

/**
 * The client's connection switches (obfuscated names, no source): a flag that a new link resets, and the current
 * connection ([x]) with its scope. No line reads the flag, the server or the tracing back, so none is kept.
 */
class s private constructor() {
  fun x(value: Boolean) {}

  /** The client's current connection. */
  object x {
    private val current = Connection()

    fun Y(): Connection = current
  }

  class Connection internal constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The server the client connects to. */
    fun Y(uri: URI) {}

    fun Y(): CoroutineScope = scope

    /** Whether the connection is traced. */
    fun Y(traced: Boolean) {}
  }

  companion object {
    private val instance = s()

    @JvmStatic
    fun Y(): s = instance
  }
}
