// Stand-in for the host IDE platform's container that keeps components shown to a client (a balloon's content) in the
// component tree, so they lay out and paint though no window of the backend shows them.
package com.intellij.ide.ui

import com.intellij.openapi.project.Project
import java.awt.Component
import javax.swing.JPanel

class ShowingContainer {
  private val panel = JPanel()

  fun add(component: Component) {
    panel.add(component)
  }

  fun remove(component: Component) {
    panel.remove(component)
  }

  companion object {
    private val instance = ShowingContainer()

    @JvmStatic
    fun getInstance(project: Project?): ShowingContainer? = instance
  }
}
