// Stand-in for the host IDE platform's scroll pane.
package com.intellij.ui.components

import javax.swing.JScrollPane

/**
 * Only the no-argument constructor; the platform's also takes a view and scrollbar policies.
 */
open class JBScrollPane : JScrollPane()
