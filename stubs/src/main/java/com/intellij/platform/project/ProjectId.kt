// Stand-in for the host IDE platform's project id sent over RPC: the project's folder.
package com.intellij.platform.project

import com.intellij.openapi.project.Project

data class ProjectId(val value: String)

fun Project.projectId(): ProjectId = ProjectId(basePath ?: "")
