package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service

/** What a client may do in a project: the host's own users may change files, guests only look. */
class ClientPermissionManager(private val session: ClientProjectSession) {
  /**
   * Only the owner's session gets true; every other session may not write.
   */
  fun hasFileWriteAccess(): Boolean = session.isOwner

  companion object {
    fun getInstance(session: ClientProjectSession): ClientPermissionManager = session.service()
  }
}
