// Stand-in for the host IDE platform's store of project and session fingerprints: one fingerprint a line in a file
// of the host's configuration folder.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readLines

class Fingerprint(val fingerprint: String)

/** The fingerprint of a client's session with a server: the server's address and the client's id. */
data class ClientFingerprint(val serverUri: java.net.URI, val clientId: String) {
  companion object {
    @JvmStatic
    fun from(serverUri: java.net.URI, clientId: String): ClientFingerprint = ClientFingerprint(serverUri, clientId)
  }
}

class FingerprintJsonManager {
  val projectFingerprintFilePath: Path = PathManager.getConfigDir().resolve("projectFingerprints")

  fun getFingerprints(path: Path, skipInvalid: Boolean): List<Fingerprint> =
    if (!path.exists()) emptyList()
    else path.readLines().map { it.trim() }.filter { it.isNotEmpty() || !skipInvalid }.map { Fingerprint(it) }

  val sessionFingerprintFilePath: Path = PathManager.getConfigDir().resolve("sessionFingerprints")

  /** Adds the session's fingerprint, a line, to the file of session fingerprints. */
  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    java.nio.file.Files.createDirectories(sessionFingerprintFilePath.parent)
    java.nio.file.Files.writeString(sessionFingerprintFilePath, "${fingerprint.serverUri} ${fingerprint.clientId}\n",
                                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND)
  }
}
