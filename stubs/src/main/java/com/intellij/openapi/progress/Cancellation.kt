// Stand-in for the host IDE platform's cancellation: a section that cancelling the current job does not interrupt.
package com.intellij.openapi.progress

object Cancellation {
  private val nonCancelable = ThreadLocal.withInitial { 0 }

  @JvmStatic
  fun isInNonCancelableSection(): Boolean = nonCancelable.get() > 0

  @JvmStatic
  fun withNonCancelableSection(): AutoCloseable {
    nonCancelable.set(nonCancelable.get() + 1)
    return AutoCloseable { nonCancelable.set(nonCancelable.get() - 1) }
  }
}
