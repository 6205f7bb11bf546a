package com.intellij.cwm.plugin.join

import com.intellij.cwm.license.BackendJoinLinkData
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

/** The join link of the project's shared session: the lobby's id of the session and what the host knows of the link (none until it is shared). */
class BackendJoinLinkManager {
  /**
   * Volatile, so a read on any thread sees the latest write without a lock.
   */
  @Volatile
  var currentSessionId: String? = null

  @Volatile
  var joinLinkData: BackendJoinLinkData? = null

  companion object {
    /**
     * One instance per project, fetched as the project's service.
     */
    fun getInstance(project: Project): BackendJoinLinkManager = project.service()
  }
}
