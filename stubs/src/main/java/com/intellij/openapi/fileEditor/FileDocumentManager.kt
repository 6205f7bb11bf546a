// Stand-in for the host IDE platform's file documents: the file a document was loaded from (none: the stand-in loads no
// document from a file), saving them all (its listeners hear of it first), and the text editor.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.vfs.VirtualFile

class FileDocumentManager {
  fun getFile(document: Document): VirtualFile? = null

  /** Saves every document (the stand-in keeps no unsaved ones), telling the topic's listeners first. */
  fun saveAllDocuments() {
    ApplicationManager.getApplication().messageBus.syncPublisher(FileDocumentManagerListener.TOPIC).beforeAllDocumentsSaving()
  }

  companion object {
    @JvmStatic
    fun getInstance(): FileDocumentManager = ApplicationManager.getApplication().getService(FileDocumentManager::class.java)!!
  }
}

interface FileDocumentManagerListener {
  fun beforeAllDocumentsSaving() {}

  companion object {
    @JvmField
    val TOPIC = com.intellij.util.messages.Topic(FileDocumentManagerListener::class.java)
  }
}

interface TextEditor : FileEditor {
  val editor: Editor
}
