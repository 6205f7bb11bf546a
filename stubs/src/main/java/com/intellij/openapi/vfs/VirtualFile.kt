// Stand-in for the host IDE platform's virtual file: here a file or folder of the local disk.
package com.intellij.openapi.vfs

import java.io.File

class VirtualFile(private val file: File) {
  val name: String get() = file.name
  val path: String get() = file.path.replace(File.separatorChar, '/')
  val isDirectory: Boolean get() = file.isDirectory
  val parent: VirtualFile? get() = file.absoluteFile.parentFile?.let(::VirtualFile)
  val children: Array<VirtualFile> get() = file.listFiles().orEmpty().sortedBy { it.name }.map(::VirtualFile).toTypedArray()

  fun contentsToByteArray(): ByteArray = file.readBytes()

  fun findChild(name: String): VirtualFile? = File(file, name).takeIf { it.exists() }?.let(::VirtualFile)

  fun findFileByRelativePath(relativePath: String): VirtualFile? =
    File(file, relativePath).takeIf { it.exists() }?.let(::VirtualFile)

  fun findOrCreateChildData(requestor: Any?, name: String): VirtualFile =
    File(file, name).also { if (!it.exists()) it.createNewFile() }.let(::VirtualFile)

  override fun equals(other: Any?) = other is VirtualFile && other.file.absoluteFile == file.absoluteFile
  override fun hashCode() = file.absoluteFile.hashCode()
  override fun toString() = path
}
