// Stand-in for the host IDE platform's store of project fingerprints: one fingerprint a line in a file
// of the host's configuration folder.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readLines

class Fingerprint(val fingerprint: String)

class FingerprintJsonManager {
  val projectFingerprintFilePath: Path = PathManager.getConfigDir().resolve("projectFingerprints")

  fun getFingerprints(path: Path, skipInvalid: Boolean): List<Fingerprint> =
    if (!path.exists()) emptyList()
    else path.readLines().map { it.trim() }.filter { it.isNotEmpty() || !skipInvalid }.map { Fingerprint(it) }
}
