// Stand-in for the host IDE platform's look-and-feel entry of a UI theme.
package com.intellij.ide.ui.laf

import com.intellij.ide.ui.UITheme

open class UIThemeLookAndFeelInfoImpl(val theme: UITheme) {
  /** The editor scheme that goes with this look and feel. */
  open val editorSchemeId: String?
    get() = theme.editorSchemeId
}
