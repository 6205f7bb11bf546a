package com.jetbrains.thinclient.settings.fileBasedSync

/** What the first synchronization of a settings file does. */
enum class InitialSyncStrategy { NOT_REQUIRED, COPY_TO_BACKEND, COPY_TO_FRONTEND, MANUAL_CONFLICT_RESOLUTION }

/** Chooses the first synchronization of a settings file from its two versions. */
interface InitialSyncStrategyProvider {
  /**
   * Either content may be empty, which means the file is missing on that side.
   */
  fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy
}

/** A settings file (its path in the configuration) with its frontend (local) and backend (remote) contents; empty when absent. */
class SettingsFileSnapshot(val file: String, val localContent: ByteArray, val remoteContent: ByteArray)
