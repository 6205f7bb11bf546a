// Stand-in for the host IDE platform's port forwarding: a suggestion to forward a port, and its data key.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

import com.intellij.openapi.actionSystem.DataKey

interface Suggestion

object PortForwardingDataKeys {
  @JvmField
  val SUGGESTION = DataKey.create<Suggestion>("PortForwardingSuggestion")
}
