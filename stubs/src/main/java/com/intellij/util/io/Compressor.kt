// Stand-in for the host IDE platform's archive writers: a zip file written entry by entry.
package com.intellij.util.io

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

abstract class Compressor : AutoCloseable {
  class Zip(file: File) : Compressor() {
    private val out = ZipOutputStream(file.outputStream().buffered())

    fun addFile(entryName: String, content: ByteArray) {
      out.putNextEntry(ZipEntry(entryName))
      out.write(content)
      out.closeEntry()
    }

    /** Adds every file under [directory], named by its path within it. */
    fun addDirectory(directory: Path) {
      Files.walk(directory).use { paths ->
        for (file in paths.filter { Files.isRegularFile(it) }.sorted()) {
          addFile(directory.relativize(file).joinToString("/"), Files.readAllBytes(file))
        }
      }
    }

    override fun close() = out.close()
  }
}
