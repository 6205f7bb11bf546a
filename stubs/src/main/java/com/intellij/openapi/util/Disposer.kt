// Stand-in for the host IDE platform's disposer: registers a disposable under a parent and disposes a tree of them.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import com.intellij.openapi.DisposerTree

object Disposer {
  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    synchronized(DisposerTree) { DisposerTree.children.getOrPut(parent) { ArrayList() } += child }
  }

  @JvmStatic
  fun dispose(disposable: Disposable) = DisposerTree.dispose(disposable)

  @JvmStatic
  fun isDisposed(disposable: Disposable): Boolean = synchronized(DisposerTree) { disposable in DisposerTree.disposed }
}
