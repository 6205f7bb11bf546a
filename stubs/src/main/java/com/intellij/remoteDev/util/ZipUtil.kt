// Stand-in for the host IDE platform's remote-development archive helper: copies every entry of a zip
// file into an archive under a folder.
package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

fun Compressor.Zip.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { file ->
    for (entry in file.entries()) {
      if (!entry.isDirectory) addFile("$prefix/${entry.name}", file.getInputStream(entry).use { it.readBytes() })
    }
  }
}
