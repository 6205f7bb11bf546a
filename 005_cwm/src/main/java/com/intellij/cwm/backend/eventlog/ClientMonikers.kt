package com.intellij.cwm.backend.eventlog

import com.jetbrains.codeWithMe.identity.WebConnectionIdentity

/** The names that the event log gives clients by. */
object ClientMonikers {
  /**
   * The identity's user name, unchanged.
   */
  fun monikerOf(identity: WebConnectionIdentity): String = identity.userName
}
