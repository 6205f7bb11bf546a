package com.jetbrains.rdserver.actions.timestamps

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar

/** The status bar of a client's frame, which the backend has not got: its project and the editor it shows. */
class BackendMockStatusBar(val project: Project, val editor: FileEditor?) : StatusBar

/** The nodes of the project view that a client selected. */
class BackendProjectViewSelection(private val nodes: List<AbstractTreeNode<*>>) {
  /**
   * The session is not used: every session gets the same nodes.
   */
  fun getNodes(session: ClientProjectSession): List<AbstractTreeNode<*>> = nodes
}
