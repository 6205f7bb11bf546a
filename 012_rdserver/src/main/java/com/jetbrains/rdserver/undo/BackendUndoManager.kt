package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/** A project's undo manager on the backend: undo and redo may run on a client's request. */
class BackendUndoManager : UndoManager() {
  /**
   * All three flags are volatile, so a value written on one thread is seen at once on the others.
   */
  @Volatile
  override var isUndoInProgress = false
  @Volatile
  override var isRedoInProgress = false
  /** Whether a client's undo or redo request is being processed. */
  @Volatile
  var isFrontendRequestProcessing = false

  /** The id, for the client of [session], of the file of a document an action changed. */
  fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? = docRef.file?.bind(session)
}
