// Stand-in for the host IDE platform's editor tabs of a project: with no screen, it lists the files opened.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.CopyOnWriteArrayList

class FileEditorManager {
  private val opened = CopyOnWriteArrayList<VirtualFile>()

  val openFiles: Array<VirtualFile> get() = opened.toTypedArray()

  fun openFile(file: VirtualFile, focusEditor: Boolean) {
    opened.remove(file)
    opened.add(file)
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): FileEditorManager = project.service()
  }
}
