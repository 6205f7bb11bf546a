package com.jetbrains.thinclient.document.listeners

import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

/** Forwards a save of all documents to the backend (an application listener of [FileDocumentManagerListener.TOPIC]). */
internal class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {
  override fun beforeAllDocumentsSaving() {
    // Without a frontend application session nothing is sent, and the local save goes on as usual.
    FrontendAsyncRequestExecutor.getInstance(getFrontendAppSessionOrNull() ?: return).submitRequest(FrontendSaveAllRequest())
  }

  companion object {
    // An obfuscator's flow guard for the save and refresh forwarding: set, they forward what they hear.
    private val token: Any? = Any()

    /**
     * Never null: the field is set once to a fresh object.
     */
    fun guardToken(): Any? = token
  }
}
