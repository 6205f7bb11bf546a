// Stand-in for the host IDE platform's lookup of a client's session of a project by its protocol id.
package com.jetbrains.rd.platform.client

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.toProject

fun ClientAppSession.getProjectSession(projectId: RdProjectId): ClientProjectSession? =
  projectId.toProject()?.let { getProjectSession(it) }
