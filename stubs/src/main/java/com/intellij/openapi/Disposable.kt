// Stand-in for the host IDE platform's disposables: a disposable, and the tree of them that disposes children with
// their parent.
package com.intellij.openapi

import com.intellij.openapi.util.Disposer

fun interface Disposable {
  fun dispose()
}

/** Disposing a parent disposes what was registered under it first. */
internal object DisposerTree {
  val children = HashMap<Disposable, MutableList<Disposable>>()
  val disposed: MutableSet<Disposable> = java.util.Collections.newSetFromMap(java.util.WeakHashMap())

  fun dispose(disposable: Disposable) {
    val children = synchronized(this) {
      if (!disposed.add(disposable)) return
      children.remove(disposable).orEmpty()
    }
    children.asReversed().forEach(Disposer::dispose)
    disposable.dispose()
  }
}
