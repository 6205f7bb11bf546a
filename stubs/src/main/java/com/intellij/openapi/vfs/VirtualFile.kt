// Stand-in for the host IDE platform's virtual file (see LocalFileSystem: the files and folders of the
// local disk).
package com.intellij.openapi.vfs

interface VirtualFile {
  val path: String
  val name: String
  val isDirectory: Boolean
  val parent: VirtualFile?
  val children: Array<VirtualFile>

  fun contentsToByteArray(): ByteArray

  fun findChild(name: String): VirtualFile?

  fun findFileByRelativePath(relativePath: String): VirtualFile?

  fun findOrCreateChildData(requestor: Any?, name: String): VirtualFile

  /** The name without its extension: "users" for "users.sql". */
  val nameWithoutExtension: String get() = name.substringBeforeLast('.')
}
