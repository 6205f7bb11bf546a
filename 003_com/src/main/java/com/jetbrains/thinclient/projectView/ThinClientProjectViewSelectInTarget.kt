/*
 * Selects a file's node in a frontend project view pane by walking the pane's tree with a visitor
 * that matches on the file.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import javax.swing.tree.TreePath

/** Selects a file's node in a frontend project view pane. */
class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) {
  /**
   * The walk stops at the first node whose virtualFile equals file; nodes without a file never
   * match.
   */
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath> =
    pane.select({ path -> ThinClientTreeVisitor.visitFile(path, file) }, requestFocus)
}
