/*
 * Rebuilds a status bar on the backend for an action timestamp: the model holds an optional file
 * editor id, and getData resolves that id through the session's BackendFileEditorHost, then wraps
 * the project and that editor in a BackendMockStatusBar.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.wm.StatusBar
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.ide.model.StatusBarTimestampModel
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost

class StatusBarTimestamp(private val session: ClientProjectSession,
                         fileEditorId: RdFileEditorId?) : ActionTimestamp<StatusBarTimestampModel>(NAME,
    StatusBarTimestampModel(fileEditorId)) {
  companion object {
    val NAME = ActionTimestampKey<StatusBarTimestamp, StatusBarTimestampModel>(PlatformDataKeys.STATUS_BAR.name)
  }

  override fun getData(): StatusBar? {
    val editor = model.fileEditorId?.let { id ->
      BackendFileEditorHost.getInstance(session).getEditor(id)
    }
    // A status bar is returned even when the model has no editor id, in which case the editor
    // passed is null.
    return BackendMockStatusBar(session.project, editor)
  }
}
