// Stand-in for the host IDE platform's log transmission helpers.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Path

class LogTransmissionException(message: String) : Exception(message)

/** Deletes a temporary file or folder with everything in it. */
fun deleteTempDirectory(path: Path) {
  path.toFile().deleteRecursively()
}
