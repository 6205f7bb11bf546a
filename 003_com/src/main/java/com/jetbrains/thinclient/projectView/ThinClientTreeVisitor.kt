/*
 * Visitors that stop a pane's tree walk at the first node that matches an id or a file.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.codeWithMe.model.ProjectViewPaneModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

/** Finds the node of the given id in a pane's tree. */
class ThinClientTreeVisitor(model: ProjectViewPaneModel, private val id: Int) : TreeVisitor {
  /**
   * A component that isn't a node, or a node with a null id, yields null, which never equals id.
   * With an id of 7, only the node whose descriptor id is 7 gives INTERRUPT.
   */
  override fun visit(path: TreePath): TreeVisitor.Action =
    if ((path.lastPathComponent as? ThinClientProjectViewNode)?.id == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE

  companion object {
    /** Finds the node of [file]. */
    fun visitFile(path: TreePath, file: VirtualFile): TreeVisitor.Action =
      if ((path.lastPathComponent as? ThinClientProjectViewNode)?.virtualFile == file) TreeVisitor.Action.INTERRUPT
      else TreeVisitor.Action.CONTINUE
  }
}
