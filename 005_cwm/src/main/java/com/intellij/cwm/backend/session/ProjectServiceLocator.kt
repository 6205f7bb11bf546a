package com.intellij.cwm.backend.session

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.connection.ConnectionManager

/** Finds the services a project's collaboration session works with. */
class ProjectServiceLocator {
  /**
   * An application service, although the locator itself is per project.
   */
  fun getConnectionManager(): ConnectionManager = service()

  companion object {
    fun getInstance(project: Project): ProjectServiceLocator = project.service()
  }
}
