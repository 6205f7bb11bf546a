// Stand-in for the host IDE platform's embedded browser: the panel that holds its view.
package com.intellij.ui.jcef

import java.awt.BorderLayout
import javax.swing.JPanel

interface JBCefBrowser {
  class MyPanel : JPanel(BorderLayout())
}
