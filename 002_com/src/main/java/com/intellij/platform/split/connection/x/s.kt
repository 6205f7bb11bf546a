package com.intellij.platform.split.connection.x

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.net.URI

/** The client's connection switches (obfuscated names): a flag that a new link resets, and the current connection ([x]). */
class s private constructor() {
  /**
   * Volatile because x(...) writes it and other threads read it without a lock.
   */
  @Volatile
  var enabled: Boolean = false
    private set

  fun x(value: Boolean) {
    enabled = value
  }

  /** The client's current connection: the server it connects to, whether it traces, and its scope. */
  object x {
    /**
     * One Connection for the whole process. Y() always returns this instance.
     */
    private val current = Connection()

    fun Y(): Connection = current
  }

  class Connection internal constructor() {
    /**
     * SupervisorJob: a failing child cancels neither the scope nor its other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    var serverUri: URI? = null
      private set

    @Volatile
    var traced: Boolean = false
      private set

    fun Y(uri: URI) {
      serverUri = uri
    }

    fun Y(): CoroutineScope = scope

    fun Y(traced: Boolean) {
      this.traced = traced
    }
  }

  companion object {
    private val instance = s()

    @JvmStatic
    fun Y(): s = instance
  }
}
