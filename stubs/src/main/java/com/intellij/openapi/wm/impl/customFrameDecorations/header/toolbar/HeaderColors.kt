// Stand-in for the host IDE platform's colours of the main window's header: the stand-in's header has the panel colour.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.ui.JBColor
import java.awt.Color
import javax.swing.JComponent

@Suppress("UNUSED_PARAMETER")
fun getHeaderBackgroundColor(component: JComponent, state: Int): Color = JBColor.PanelBackground
