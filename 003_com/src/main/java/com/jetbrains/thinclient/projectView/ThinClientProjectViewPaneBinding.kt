package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.rd.util.lifetime.Lifetime

/** A project view pane of the backend, bound to the frontend's project for as long as [lifetime] lasts. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: ProjectViewPaneModel, val lifetime: Lifetime) {
  /** Opens the nodes of the given ids in the editor (on the backend, which tells the frontend). */
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false) {
    // An empty selection sends nothing to the backend.
    if (ids.isEmpty()) return
    model.navigate.fire(ProjectViewPaneModel.Navigation(ids, requestFocus, openInRightSplit))
  }
}
