// Stand-in for the host IDE platform's listener of a project's editor tabs (a project listener topic).
package com.intellij.openapi.fileEditor

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.messages.Topic

interface FileEditorManagerListener {
  fun fileClosed(source: FileEditorManager, file: VirtualFile) {}

  companion object {
    @JvmField
    val TOPIC = Topic(FileEditorManagerListener::class.java)
  }
}
