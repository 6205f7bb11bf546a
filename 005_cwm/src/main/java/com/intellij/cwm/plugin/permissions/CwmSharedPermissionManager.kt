package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.permissions.ClientPermissionManager

/** The permissions of the clients of the project's shared session. */
class CwmSharedPermissionManager {
  /**
   * Holds no state of its own and hands out the platform's manager for that session.
   */
  fun getClientPermissionModel(session: ClientProjectSession): ClientPermissionManager = ClientPermissionManager.getInstance(session)

  companion object {
    // One instance per project, fetched as the project's service.
    fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }
}

/** The permissions as the usage statistics record them. */
fun ClientPermissionManager.toStatisticsData(): Map<String, Boolean> = mapOf("fileWriteAccess" to hasFileWriteAccess())
