package com.intellij.cwm.license

import com.intellij.cwm.backend.eventlog.EventLogSinkProvider

/** What the host knows of the join link its guests come by: where the session's events are logged (none without a lobby). */
class BackendJoinLinkData(private val eventLogSinkProvider: EventLogSinkProvider?) {
  /**
   * Null when there is no lobby; callers must then skip event logging.
   */
  fun getEventLogSinkProvider(): EventLogSinkProvider? = eventLogSinkProvider
}
