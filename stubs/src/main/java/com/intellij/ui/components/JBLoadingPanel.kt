// Stand-in for the host IDE platform's loading panel: a content panel that shows a loading state until its content is
// loaded (the stand-in shows none: starting and stopping it do nothing).
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import java.awt.Component
import java.awt.LayoutManager
import javax.swing.JPanel

class JBLoadingPanel(layout: LayoutManager?, parent: Disposable) : JPanel(BorderLayout()) {
  val contentPanel = JPanel(layout)

  init {
    super.add(contentPanel, BorderLayout.CENTER)
  }

  fun startLoading() {}

  fun stopLoading() {}

  override fun add(comp: Component, constraints: Any?) = contentPanel.add(comp, constraints)
}
