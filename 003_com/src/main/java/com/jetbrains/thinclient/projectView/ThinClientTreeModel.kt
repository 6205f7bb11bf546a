package com.jetbrains.thinclient.projectView

import javax.swing.SwingUtilities
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.DefaultTreeModel
import javax.swing.tree.TreePath

/** The backend's project view tree as a Swing model, rooted at the pane. */
class ThinClientTreeModel(val binding: ThinClientProjectViewPaneBinding) : DefaultTreeModel(DefaultMutableTreeNode(binding.model.name)) {
  /** Drops what the tree shows, to be asked again. */
  fun invalidate() = runOrInvokeLater { reload() }

  fun runOrInvokeLater(task: () -> Unit) {
    // On the event thread the task runs at once; from any other thread it is queued onto the event
    // thread.
    if (SwingUtilities.isEventDispatchThread()) task() else SwingUtilities.invokeLater(task)
  }

  /** Tells the tree that the nodes at [paths] changed (with their children, if [structure]). */
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      // No child indices are given, so listeners treat the whole node or subtree as changed.
      if (structure) fireTreeStructureChanged(this, path.path, null, null) else fireTreeNodesChanged(this, path.path, null, null)
    }
  }
}
