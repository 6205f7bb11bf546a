// Stand-in for the host IDE platform's editor tabs of a project: with no screen, it lists the files opened; closing
// one tells the project's file editor listeners.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.CopyOnWriteArrayList

class FileEditorManager(private val project: Project) {
  private val opened = CopyOnWriteArrayList<VirtualFile>()

  val openFiles: Array<VirtualFile> get() = opened.toTypedArray()

  fun openFile(file: VirtualFile, focusEditor: Boolean) {
    opened.remove(file)
    opened.add(file)
  }

  fun closeFile(file: VirtualFile) {
    if (opened.remove(file)) project.getMessageBus().syncPublisher(FileEditorManagerListener.TOPIC).fileClosed(this, file)
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): FileEditorManager = project.service()
  }
}
