// Stand-in for the host IDE platform's project ids on the protocol: each project sent to a client gets
// an id once, by which the client names it.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

private val projectsById = ConcurrentHashMap<RdProjectId, Project>()
private val idsByProject = ConcurrentHashMap<Project, RdProjectId>()

fun Project.getOrCreateRdProjectId(): RdProjectId =
  idsByProject.computeIfAbsent(this) { RdProjectId(UUID.randomUUID().toString()).also { id -> projectsById[id] = this } }

fun RdProjectId.toProject(): Project? = projectsById[this]
