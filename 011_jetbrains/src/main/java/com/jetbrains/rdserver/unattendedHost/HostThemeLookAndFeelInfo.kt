/*
 * Wraps a UI theme as look-and-feel info whose editor scheme id comes from a separately supplied
 * editor colors scheme.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.UITheme
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfoImpl
import com.intellij.openapi.editor.colors.EditorColorsScheme

internal class HostThemeLookAndFeelInfo(
  theme: UITheme,
  private val scheme: EditorColorsScheme?
) : UIThemeLookAndFeelInfoImpl(theme) {

  /**
   * Null when no scheme was passed; otherwise the scheme's name is the id.
   */
  override val editorSchemeId: String?
    get() = scheme?.name
}
