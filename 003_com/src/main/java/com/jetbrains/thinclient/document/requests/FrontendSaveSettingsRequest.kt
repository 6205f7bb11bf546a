/*
 * Asks the backend to save settings. Both flags pass unchanged into RdSaveSettingsRequest, and
 * debugDescription prints them for logs.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendSaveSettingsRequest(
  private val forceSavingAllSettings: Boolean,
  private val forceExecuteImmediately: Boolean,
) : FrontendSimpleRequest() {
  override fun debugDescription(): String = "save settings (all: $forceSavingAllSettings, now: $forceExecuteImmediately)"
  /**
   * A new wire model is built from the constructor's flags on each call.
   */
  override fun createModel(): RdRequest = RdSaveSettingsRequest(forceSavingAllSettings, forceExecuteImmediately)
}
