// Stand-in for the host IDE platform's local file system: its virtual files are the files and folders of
// the local disk.
package com.intellij.openapi.vfs

import java.io.File

/**
 * Unlike the host's cached virtual file system, which sees outside changes only after a refresh,
 * this stub reads the disk afresh on every call.
 */
class LocalFileSystem {
  fun findFileByPath(path: String): VirtualFile? = File(path).takeIf { it.exists() }?.let(::LocalVirtualFile)

  companion object {
    private val instance = LocalFileSystem()

    @JvmStatic
    fun getInstance(): LocalFileSystem = instance
  }
}

internal class LocalVirtualFile(private val file: File) : VirtualFile {
  override val name: String get() = file.name
  override val path: String get() = file.path.replace(File.separatorChar, '/')
  override val isDirectory: Boolean get() = file.isDirectory
  override val parent: VirtualFile? get() = file.absoluteFile.parentFile?.let(::LocalVirtualFile)
  override val children: Array<VirtualFile> get() = file.listFiles().orEmpty().sortedBy { it.name }.map(::LocalVirtualFile).toTypedArray()

  override fun contentsToByteArray(): ByteArray = file.readBytes()

  override fun findChild(name: String): VirtualFile? = findFileByRelativePath(name)

  override fun findFileByRelativePath(relativePath: String): VirtualFile? =
    File(file, relativePath).takeIf { it.exists() }?.let(::LocalVirtualFile)

  override fun findOrCreateChildData(requestor: Any?, name: String): VirtualFile =
    File(file, name).also { if (!it.exists()) it.createNewFile() }.let(::LocalVirtualFile)

  override fun equals(other: Any?) = other is LocalVirtualFile && other.file.absoluteFile == file.absoluteFile
  override fun hashCode() = file.absoluteFile.hashCode()
  override fun toString() = path
}
