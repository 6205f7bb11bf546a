// Stand-in for the host IDE platform's tree node: a value shown in a project's tree.
package com.intellij.ide.util.treeView

import com.intellij.openapi.project.Project

abstract class AbstractTreeNode<T>(val project: Project?, val value: T)
