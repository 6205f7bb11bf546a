/*
 * Before a refresh, forwards a FrontendRefreshRequest to the frontend app session's executor.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal suspend fun FrontendSaveAndSyncHandlerListener.beforeRefresh() {
  // submit a refresh request through the session's async request executor
  FrontendSaveAllDocumentsListener.guardToken() ?: return
  // Sends nothing if guardToken() is null or no session exists; the guard check runs first.
  FrontendAsyncRequestExecutor.getInstance(
    getFrontendAppSessionOrNull() ?: return)
    .submitRequest(FrontendRefreshRequest())
}
