// Stand-in for the host IDE platform's tree helpers: a visitor of tree paths, a model that the host reads in the
// background (the stand-in reads it at once), and the listener that keeps a selection.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise
import javax.swing.event.TreeSelectionEvent
import javax.swing.event.TreeSelectionListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

fun interface TreeVisitor {
  enum class Action { INTERRUPT, CONTINUE }

  fun visit(path: TreePath): Action
}

class AsyncTreeModel(private val model: TreeModel, showLoadingNode: Boolean, parent: Disposable) : TreeModel by model {
  /** Visits the model's paths depth first; the promise gets the path where the visitor stopped, or null. */
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath?> =
    AsyncPromise<TreePath?>().apply { setResult(model.root?.let { model.visitDepthFirst(TreePath(it), visitor) }) }
}

/** Visits the paths from [path] depth first: the path where the visitor stopped, or null. */
internal fun TreeModel.visitDepthFirst(path: TreePath, visitor: TreeVisitor): TreePath? = when (visitor.visit(path)) {
  TreeVisitor.Action.INTERRUPT -> path
  TreeVisitor.Action.CONTINUE -> (0 until getChildCount(path.lastPathComponent)).firstNotNullOfOrNull {
    visitDepthFirst(path.pathByAddingChild(getChild(path.lastPathComponent, it)), visitor)
  }
}

/** Keeps a tree's selection when its nodes are replaced (the stand-in's trees keep their nodes: nothing to restore). */
class RestoreSelectionListener : TreeSelectionListener {
  override fun valueChanged(event: TreeSelectionEvent) {}
}
