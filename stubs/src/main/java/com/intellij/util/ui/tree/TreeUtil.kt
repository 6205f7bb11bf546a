// Stand-in for the host IDE platform's tree utilities: the tree's key actions (Swing's own), making a visited path
// visible, and selecting a path.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.TreeVisitor
import com.intellij.ui.tree.visitDepthFirst
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.JTree
import javax.swing.tree.TreePath

object TreeUtil {
  @JvmStatic
  fun installActions(tree: JTree) {}

  /** Finds the path the visitor stops at and expands its parents; rejected if there is none. */
  @JvmStatic
  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath> {
    val promise = AsyncPromise<TreePath>()
    val found = tree.model.root?.let { tree.model.visitDepthFirst(TreePath(it), visitor) }
    if (found == null) promise.setError(NoSuchElementException("no such node")) else promise.setResult(found.also { tree.makeVisible(it) })
    return promise
  }

  @JvmStatic
  fun selectPath(tree: JTree, path: TreePath) {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }
}
