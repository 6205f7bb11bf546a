/*
 * Turns editor file closes into updates queued for the closing client, which a merging queue runs
 * after a 300 ms delay.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.ui.update.MergingUpdateQueue

/** Queues a [FileClosedUpdate] for the client that closes a file. */
class FileClosedListener : FileEditorManagerListener {
  private val queue = MergingUpdateQueue("FileClosedUpdate", 300, true, null)

  /**
   * Reads the client id at close time, so the update names whichever client ran closeFile.
   */
  override fun fileClosed(source: FileEditorManager, file: VirtualFile) = queue.queue(FileClosedUpdate(ClientId.current))
}
