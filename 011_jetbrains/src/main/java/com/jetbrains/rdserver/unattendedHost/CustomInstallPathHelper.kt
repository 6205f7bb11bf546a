package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import java.nio.file.Files
import java.nio.file.Path

/** Checks the folder the host is installed in and warns when it is not a folder. */
object CustomInstallPathHelper {
  fun checkPath() {
    val home = Path.of(PathManager.getHomePath())
    // This only warns: a home path that is missing or not a folder does not stop the start.
    if (!Files.isDirectory(home)) {
      logger<CustomInstallPathHelper>().warn("the host's install path $home is not a folder")
    }
  }
}
