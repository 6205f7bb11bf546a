/*
 * Checks which first synchronization FirstInitialSyncStrategyProvider chooses for each pairing of
 * empty and non-empty contents, and runs two initial-sync helpers against a
 * FileBasedSettingsSyncApi on a temporary directory.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path

class InitialSyncTest {
  /**
   * local is the frontend's content and remote is the backend's; both are turned into UTF-8 bytes.
   */
  private fun strategy(local: String, remote: String) =
    FirstInitialSyncStrategyProvider.getStrategy(SettingsFileSnapshot("options/editor.xml", local.toByteArray(), remote.toByteArray()))

  @Test
  fun `the first sync of a settings file follows which side has content`() {
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, strategy("<a/>", "<a/>"))
    // Two empty contents count as equal, so no sync is needed.
    assertEquals(InitialSyncStrategy.NOT_REQUIRED, strategy("", ""))
    assertEquals(InitialSyncStrategy.COPY_TO_BACKEND, strategy("<a/>", ""))
    assertEquals(InitialSyncStrategy.COPY_TO_FRONTEND, strategy("", "<b/>"))
    // Different non-empty contents on both sides leave the choice to the user.
    assertEquals(InitialSyncStrategy.MANUAL_CONFLICT_RESOLUTION, strategy("<a/>", "<b/>"))
  }

  @Test
  fun `the end of the first sync is told, and a settings file is deleted on the backend`(@TempDir dir: Path) {
    val file = Files.createDirectories(dir.resolve("options")).resolve("editor.xml").also { Files.writeString(it, "<a/>") }
    val api = FileBasedSettingsSyncApi(dir)
    runBlocking {
      // With empty local content and non-empty remote content, the file is removed from under the
      // api's directory.
      performInitialSyncDeleteSettingsFile(api, SettingsFileSnapshot("options/editor.xml", ByteArray(0), "<a/>".toByteArray()))
      assertFalse(Files.exists(file))
      performInitialSyncCompleted(api)
    }
    // The flag is expected to be set once performInitialSyncCompleted has returned.
    assertTrue(api.initialSyncCompleted.value)
  }
}
