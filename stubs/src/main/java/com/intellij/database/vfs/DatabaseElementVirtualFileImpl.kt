// Stand-in for the database tools' virtual file of a database object, e.g. a table opened from the database view:
// named after the object, with no content and no place on disk.
package com.intellij.database.vfs

import com.intellij.openapi.vfs.VirtualFile

class DatabaseElementVirtualFileImpl(override val name: String) : VirtualFile {
  override val path: String get() = "db://$name"
  override val isDirectory: Boolean get() = false
  override val parent: VirtualFile? get() = null
  override val children: Array<VirtualFile> get() = emptyArray()

  override fun contentsToByteArray() = ByteArray(0)

  override fun findChild(name: String): VirtualFile? = null

  override fun findFileByRelativePath(relativePath: String): VirtualFile? = null

  override fun findOrCreateChildData(requestor: Any?, name: String): VirtualFile = throw UnsupportedOperationException("$path holds no files")
}
