/*
 * Before a save, sends the frontend app session a FrontendSaveSettingsRequest built from the save
 * task.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal suspend fun FrontendSaveAndSyncHandlerListener.beforeSave(
  task: SaveAndSyncHandler.SaveTask,
  forceExecuteImmediately: Boolean
) {
  // submit a save-settings request through the session's async request executor
  FrontendSaveAllDocumentsListener.guardToken() ?: return
  // Returns without sending when guardToken() is null or there is no session; the request takes
  // task.forceSavingAllSettings and forceExecuteImmediately exactly as passed in.
  FrontendAsyncRequestExecutor.getInstance(
    getFrontendAppSessionOrNull() ?: return)
    .submitRequest(FrontendSaveSettingsRequest(
      task.forceSavingAllSettings,
      forceExecuteImmediately))
}
