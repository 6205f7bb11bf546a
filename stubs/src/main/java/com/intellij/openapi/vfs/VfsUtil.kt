// Stand-in for the host IDE platform's virtual file helpers.
package com.intellij.openapi.vfs

import java.io.File

object VfsUtil {
  @JvmStatic
  fun createDirectoryIfMissing(path: String): VirtualFile? = File(path).let { if (it.isDirectory || it.mkdirs()) LocalVirtualFile(it) else null }

  @JvmStatic
  fun saveText(file: VirtualFile, text: String) = File(file.path).writeText(text)
}
