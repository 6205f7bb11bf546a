package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi

/**
 * Notify about the end of the initial sync.
 */
internal suspend fun performInitialSyncCompleted(api: FileBasedSettingsSyncApi) {
    api.onInitialSyncCompleted()
}
