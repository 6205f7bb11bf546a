// Stand-in for the host IDE platform's archive writers: a zip file written entry by entry.
package com.intellij.util.io

import java.io.File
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

    override fun close() = out.close()
  }
}
