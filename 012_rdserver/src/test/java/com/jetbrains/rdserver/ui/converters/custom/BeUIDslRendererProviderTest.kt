/*
 * Tests the backend's UI-DSL list renderer. By default it renders a row into a RowComponent that
 * carries the frontend's label model. When created under another client id, it hands back the
 * host's own renderer, which draws a plain Swing JLabel.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.impl.UiDslRendererProvider
import com.jetbrains.ide.model.uiautomation.BeLabel
import javax.swing.JLabel
import javax.swing.JList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BeUIDslRendererProviderTest {
  private val list = JList(arrayOf("alpha", "beta"))

  @Test
  fun `a UI-DSL list row renders into the label the frontend shows`() {
    // Two text calls in one row are joined into one label, so "beta" and "!" give "beta!".
    val renderer = UiDslRendererProvider.getInstance().getLcrRenderer<String> { row -> row.text(row.value); row.text("!") }
    val row = renderer.getListCellRendererComponent(list, "beta", 1, false, false)

    val model = (row as BeUIDslListRowRenderer.RowComponent).model
    assertEquals("beta!", (model as BeLabel).text.value)
  }

  @Test
  fun `away from the local client the host's own renderer draws the row`() {
    // The client id is in effect only while the renderer is being created; the render call below
    // runs outside it.
    val renderer = ClientId.withClientId(ClientId("guest-renderer")) {
      UiDslRendererProvider.getInstance().getLcrRenderer<String> { row -> row.text(row.value) }
    }
    val row = renderer.getListCellRendererComponent(list, "alpha", 0, false, false)

    assertTrue(row is JLabel)
    assertEquals("alpha", (row as JLabel).text)
  }
}
