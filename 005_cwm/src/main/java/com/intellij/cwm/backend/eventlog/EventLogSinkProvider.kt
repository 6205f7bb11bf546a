package com.intellij.cwm.backend.eventlog

import com.intellij.cwm.http.ProtocolClient
import com.intellij.openapi.components.service

/** Gives the event log of the application's lobby client. */
class EventLogSinkProvider {
  /**
   * Creates a new sink on each call, over the application's single ProtocolClient.
   */
  fun getSink(): EventLogSink = EventLogSink(service<ProtocolClient>())
}
