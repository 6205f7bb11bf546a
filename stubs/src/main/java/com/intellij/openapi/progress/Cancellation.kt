// Stand-in for the host IDE platform's cancellation: a section that cancelling the current job does not interrupt.
package com.intellij.openapi.progress

object Cancellation {
  /** Enters such a section until closed (the stand-in host cancels no job inside one, so nothing is recorded). */
  @JvmStatic
  fun withNonCancelableSection(): AutoCloseable = AutoCloseable {}
}
