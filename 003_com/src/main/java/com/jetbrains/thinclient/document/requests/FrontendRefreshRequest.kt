/*
 * Defines the request whose protocol model is an RdRefreshRequest, which the listener's
 * beforeRefresh hook submits.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendRefreshRequest : FrontendSimpleRequest() {
  companion object {
    private inline val debugText: String get() = ""
  }
  override fun debugDescription(): String = debugText
  /**
   * Each call builds a new model instance.
   */
  override fun createModel(): RdRequest = RdRefreshRequest()
}
