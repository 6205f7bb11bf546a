// Stand-in for the host IDE platform's loading panel: a content panel that shows a loading state until its content is
// loaded (the stand-in has no animation).
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import java.awt.Component
import java.awt.LayoutManager
import javax.swing.JPanel

class JBLoadingPanel(layout: LayoutManager?, parent: Disposable) : JPanel(BorderLayout()) {
  val contentPanel = JPanel(layout)

  var isLoading = false
    private set

  init {
    super.add(contentPanel, BorderLayout.CENTER)
  }

  fun startLoading() {
    isLoading = true
  }

  fun stopLoading() {
    isLoading = false
  }

  override fun add(comp: Component, constraints: Any?) = contentPanel.add(comp, constraints)
}
