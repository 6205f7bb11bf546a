// Stand-in for the host IDE platform's tree walks: the descendants of a node depth first, and a node's path to its root.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  /** Every node under [root] (not [root] itself), depth first. */
  fun <T> descendantsDfs(root: T, children: (T) -> Sequence<T>): Sequence<T> =
    children(root).flatMap { sequenceOf(it) + descendantsDfs(it, children) }

  /** [node], its parent, and so on up to the root. */
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
