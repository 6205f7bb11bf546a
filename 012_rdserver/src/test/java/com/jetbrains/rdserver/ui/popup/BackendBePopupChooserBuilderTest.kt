/*
 * Tests that a chooser popup built on the backend is published to the client as a BeList in the
 * popup model, and that choices fired from that list come back to the builder's callback. A title,
 * an item callback and a close listener are set before createPopup, and showing the popup adds one
 * entry to bePopups. An index outside the list is ignored. A valid index passes its item to the
 * callback, closes the popup with OK and removes it from the model.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientType
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.util.Consumer
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeList
import com.jetbrains.rdserver.RemoteClient
import host.Host
import java.io.File
import javax.swing.JList
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class BackendBePopupChooserBuilderTest {
  @Test
  fun `a list popup is shown to the client, and the item it chooses is handed back, a choice of none ignored`(@TempDir dir: File) {
    RemoteClient(Host.openProject(dir), "guest-popup", ClientType.GUEST).use { client ->
      val chosen = ArrayList<String>()
      val closedOk = ArrayList<Boolean>()
      val builder = BackendBePopupChooserBuilder(client.appSession, JList(arrayOf("red", "green", "blue")))
      builder.setTitle("Colour").setItemChosenCallback(Consumer<String> { chosen += it })
      builder.addListener(object : JBPopupListener {
        override fun onClosed(event: LightweightWindowEvent) {
          closedOk += event.isOk
        }
      })
      val popup = builder.createPopup()
      popup.showInFocusCenter()

      // single() also checks that exactly one popup is present in the model.
      val shown = BackendPopupModelHost.getInstance(client.appSession).uiModel.bePopups.values.single()
      val list = shown.content as BeList
      assertEquals("Colour", shown.title)
      assertEquals(listOf("red", "green", "blue"), list.items.map { (it as BeLabel).text.value })

      // Index 7 is beyond the three items, so nothing is chosen and the popup stays open.
      list.chosen.fire(listOf(7))
      assertEquals(emptyList<Boolean>(), closedOk)
      // Index 1 picks "green" from red, green and blue.
      list.chosen.fire(listOf(1))
      assertEquals(listOf("green"), chosen)
      assertEquals(listOf(true), closedOk)
      assertFalse(popup.isVisible())
      assertEquals(0, BackendPopupModelHost.getInstance(client.appSession).uiModel.bePopups.values.size)
    }
  }
}
