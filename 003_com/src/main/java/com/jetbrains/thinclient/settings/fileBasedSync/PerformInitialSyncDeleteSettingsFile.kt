package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

/**
 * Deletes the settings file of the given snapshot.
 */
internal suspend fun performInitialSyncDeleteSettingsFile(api: FileBasedSettingsSyncApi, snapshot: SettingsFileSnapshot) {
    api.deleteSettingsFile(snapshot.file)
}
