package com.jetbrains.thinclient.settings.fileBasedSync

/**
 * Provides a strategy to resolve initial synchronization the first time a settings file is loaded.
 * It will either:
 *  - return NOT_REQUIRED when local and remote content are identical
 *  - copy to the backend (if remote content is empty)
 *  - copy remote content to the frontend (if local content is empty)
 *  - require manual resolution when both contents exist but are different.
 */
object FirstInitialSyncStrategyProvider : InitialSyncStrategyProvider {
    override fun getStrategy(snapshot: SettingsFileSnapshot): InitialSyncStrategy {
        if (snapshot.localContent.contentEquals(snapshot.remoteContent)) {
          // no initial sync is required since local and remote content are the same
          return InitialSyncStrategy.NOT_REQUIRED
        }
      return if (snapshot.remoteContent.isEmpty()) {
          // remote file is empty, but the local one is not -> synchronization requires us to copy local
          // to the remote location
          InitialSyncStrategy.COPY_TO_BACKEND
        } else if (snapshot.localContent.isEmpty()) {
          // local file is empty, but there is a remote one -> synchronization needs to copy remote
          // file to the local one
          InitialSyncStrategy.COPY_TO_FRONTEND
        } else {
          // if both versions exist but their contents differ
          // then initial synchronization requires an explicit user action
        InitialSyncStrategy.MANUAL_CONFLICT_RESOLUTION
      }
    }
}
