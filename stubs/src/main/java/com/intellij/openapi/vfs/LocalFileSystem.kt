// Stand-in for the host IDE platform's local file system.
package com.intellij.openapi.vfs

import java.io.File

class LocalFileSystem {
  fun findFileByPath(path: String): VirtualFile? = File(path).takeIf { it.exists() }?.let(::VirtualFile)

  companion object {
    private val instance = LocalFileSystem()

    @JvmStatic
    fun getInstance(): LocalFileSystem = instance
  }
}
