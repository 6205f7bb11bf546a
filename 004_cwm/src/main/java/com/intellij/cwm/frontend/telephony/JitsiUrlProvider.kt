package com.intellij.cwm.frontend.telephony

/** The URL of the conference server on which a session's calls are held (an application service); null when there is none. */
interface JitsiUrlProvider {
  /**
   * Null when no server is known; callers must handle it.
   */
  fun getJitsiUrl(): String?
}
