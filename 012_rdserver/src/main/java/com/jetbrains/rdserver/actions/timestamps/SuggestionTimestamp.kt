/*
 * Resolves a port-forwarding suggestion for an action timestamp: the model carries the
 * suggestion's UUID, and getData looks that UUID up in PortForwardingSessionUtils.sessionsMap.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.jetbrains.codeWithMe.model.SuggestionTimestampModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils

import java.util.UUID

class SuggestionTimestamp(suggestionId: UUID) :
  ActionTimestamp<SuggestionTimestampModel>(NAME, SuggestionTimestampModel(suggestionId)) {
  private val suggestionId = suggestionId

  companion object {
    val NAME = ActionTimestampKey<SuggestionTimestamp, SuggestionTimestampModel>(PortForwardingDataKeys.SUGGESTION.name)
  }

  override fun getData(): Suggestion? {
    // The nullable cast gives null when no entry exists, but a non-null entry of another type
    // throws ClassCastException.
    return PortForwardingSessionUtils.sessionsMap[suggestionId] as Suggestion?
  }
}
