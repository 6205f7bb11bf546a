package com.jetbrains.thinclient.connection.client.lifecycle

/** The client process's life: once it is terminating, no new connection starts. */
class ClientLifecycle private constructor() {
  private val termination = Termination()

  /**
   * The same Termination for the instance's whole life, so a reason set through it stays visible
   * to every caller.
   */
  fun termination(): Termination = termination

  /** Why the client terminates (obfuscated getter); null while it runs on. */
  class Termination {
    @Volatile
    private var reason: String? = null

    /**
     * Nothing here clears the reason, so once terminate runs this stays true.
     */
    val isTerminating: Boolean
      get() = reason != null

    fun terminate(reason: String) {
      // A later call replaces the earlier reason.
      this.reason = reason
    }

    fun Y(): String? = reason
  }

  companion object {
    private val current = ClientLifecycle()

    fun current(): ClientLifecycle = current
  }
}
