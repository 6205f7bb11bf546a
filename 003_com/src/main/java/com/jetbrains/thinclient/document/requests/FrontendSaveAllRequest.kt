/*
 * Defines a simple request whose model is an RdSaveAllRequest; createModel narrows its return type
 * to that class.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendSaveAllRequest : FrontendSimpleRequest() {
  companion object {
    private inline val debugText: String get() = ""
  }
  override fun debugDescription(): String = debugText
  override fun createModel(): RdSaveAllRequest = RdSaveAllRequest()
}
