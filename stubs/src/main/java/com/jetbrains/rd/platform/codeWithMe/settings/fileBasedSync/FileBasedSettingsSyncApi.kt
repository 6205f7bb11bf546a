// Stand-in for the host IDE platform's RPC of the settings-file synchronization with the backend. The stand-in's
// backend keeps its settings files in a folder of this machine; the end of the first synchronization is remembered.
package com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync

import com.jetbrains.rd.util.reactive.Property
import java.nio.file.Files
import java.nio.file.Path

class FileBasedSettingsSyncApi(private val settingsDir: Path) {
  val initialSyncCompleted = Property(false)

  suspend fun onInitialSyncCompleted() = initialSyncCompleted.set(true)

  /** Deletes the backend's settings file at [file] (a path in its settings folder). */
  suspend fun deleteSettingsFile(file: String) {
    Files.deleteIfExists(settingsDir.resolve(file))
  }
}
