// Stand-in for the host IDE platform's paths: the stand-in host's home is the folder it runs in,
// its configuration lives in the home's config folder.
package com.intellij.openapi.application

import java.nio.file.Path

object PathManager {
  @JvmStatic
  fun getHomePath(): String = System.getProperty("user.dir")

  @JvmStatic
  fun getConfigDir(): Path = Path.of(getHomePath(), "config")

  /** The configuration folder the process started with (the stand-in's never changes). */
  @JvmStatic
  fun getOriginalConfigDir(): Path = getConfigDir()

  @JvmStatic
  fun getLogPath(): String = Path.of(getHomePath(), "log").toString()
}
