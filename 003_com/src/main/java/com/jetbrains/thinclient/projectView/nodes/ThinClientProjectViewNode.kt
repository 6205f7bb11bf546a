package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.ProjectViewNodeDescriptor

/** A node of the backend's project view tree: its id there, its name, its file if the frontend has it, and what it accepts in a drop. */
class ThinClientProjectViewNode(project: Project, val descriptor: ProjectViewNodeDescriptor?, val virtualFile: VirtualFile?)
  : AbstractTreeNode<ProjectViewNodeDescriptor?>(project, descriptor) {
  /**
   * Without a descriptor the node has no id and an empty name, so an id search never finds it.
   */
  val id: Int? = descriptor?.id
  val name: String = descriptor?.name ?: ""
}
