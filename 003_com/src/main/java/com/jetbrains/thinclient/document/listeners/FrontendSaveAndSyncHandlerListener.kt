package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.ide.SaveAndSyncHandlerListener
import com.jetbrains.thinclient.document.listeners.beforeRefresh as forwardRefresh
import com.jetbrains.thinclient.document.listeners.beforeSave as forwardSave

/** Forwards the IDE's saves and refreshes to the backend (an application listener of [SaveAndSyncHandlerListener.TOPIC]). */
internal class FrontendSaveAndSyncHandlerListener : SaveAndSyncHandlerListener {
  /**
   * The top-level functions are imported under other names, since calling beforeRefresh here would
   * resolve to this member and recurse.
   */
  override suspend fun beforeRefresh() = forwardRefresh()

  override suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) =
    forwardSave(task, forceExecuteImmediately)
}
