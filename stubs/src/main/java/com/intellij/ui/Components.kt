// Stand-in for the host IDE platform's UI components that popups use: a splitter and a popup's command button.
package com.intellij.ui

import javax.swing.JPanel

open class JBSplitter : JPanel()

/** A component shown in a popup's title bar. */
interface ActiveComponent
