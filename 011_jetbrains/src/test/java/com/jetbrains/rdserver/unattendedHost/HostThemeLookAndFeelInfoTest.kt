/*
 * Checks that HostThemeLookAndFeelInfo takes its editor scheme id from the scheme passed in, not
 * from the theme, and has none when the scheme is null.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.ui.UITheme
import com.intellij.openapi.editor.colors.EditorColorsScheme
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class HostThemeLookAndFeelInfoTest {
  @Test
  fun `the theme info names the host's editor scheme, and none without one`() {
    // The theme's own id differs from the scheme's name, so the assert shows which of the two is
    // used.
    val theme = UITheme("host theme", editorSchemeId = "theme's own scheme")
    val scheme = object : EditorColorsScheme {
      override val name = "host scheme"
    }
    assertEquals("host scheme", HostThemeLookAndFeelInfo(theme, scheme).editorSchemeId)
    assertNull(HostThemeLookAndFeelInfo(theme, null).editorSchemeId)
  }
}
