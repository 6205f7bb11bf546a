/*
 * Checks the component that the host-label action creates. Its labels follow the presentation's
 * text and status key as they change, and its tooltip follows the description whether help
 * tooltips are on or off. A mouse click performs the action only when a left press and release
 * both happen inside the component.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.awt.event.MouseEvent
import javax.swing.JLabel

class HostLabelDropdownTest {
  @Test
  fun `the host label shows the presentation's text, status and description`() {
    // The action is looked up by the id it is registered under, so the test also goes through that
    // registration.
    val action = ActionManager.getInstance().getAction("UnattendedHostMenuLabel") as CustomComponentAction
    val presentation = Presentation("host-1")
    presentation.putClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY, StatusLabelUpdate(MetricsStatus.WARNING, "slow"))
    val dropdown = action.createCustomComponent(presentation, "MainToolbar") as HostLabelDropdown
    // Exactly one StatusLabel child is expected, and the host's name must be in the last child.
    val status = dropdown.components.filterIsInstance<StatusLabel>().single()
    val hostLabel = dropdown.components.last() as JLabel
    assertEquals("host-1", hostLabel.text)
    assertEquals("slow" to MetricsStatus.WARNING, status.text to status.kind)

    // Changing the presentation after the component exists must update both labels with no other
    // call.
    presentation.text = "host-2"
    presentation.putClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY, StatusLabelUpdate(MetricsStatus.DANGER, "lost"))
    assertEquals("host-2", hostLabel.text)
    assertEquals("lost" to MetricsStatus.DANGER, status.text to status.kind)

    // With help tooltips off, the description becomes the plain Swing tooltip text; the finally
    // turns them back on for the assertions that follow and for other tests.
    UISettings.ideHelpTooltipEnabled = false
    try {
      presentation.description = "2 guests"
      assertEquals("2 guests", dropdown.toolTipText)
    }
    finally {
      UISettings.ideHelpTooltipEnabled = true
    }
    presentation.description = "3 guests"
    // With help tooltips on, the description goes into a HelpTooltip instead.
    assertEquals("3 guests", HelpTooltip.getTooltipFor(dropdown)?.description)
    presentation.description = ""
    // An empty description removes the help tooltip entirely.
    assertNull(HelpTooltip.getTooltipFor(dropdown))
  }

  @Test
  fun `a left click on the label performs its action, a right click or a release elsewhere does not`() {
    var performed = 0
    val action = object : AnAction() {
      override fun actionPerformed(e: AnActionEvent) {
        performed++
      }
    }
    val dropdown = HostLabelDropdown(action, "MainToolbar", Presentation("host"))
    // Builds a one-click mouse event at (1, 1); a right-button event also carries META_DOWN_MASK.
    fun mouse(id: Int, button: Int = MouseEvent.BUTTON1) =
      dropdown.dispatchEvent(MouseEvent(dropdown, id, 0, if (button == MouseEvent.BUTTON3) MouseEvent.META_DOWN_MASK else 0, 1, 1, 1, false, button))

    // Entering first puts the pointer inside, so the left press and release that follow count as
    // one click.
    mouse(MouseEvent.MOUSE_ENTERED)
    mouse(MouseEvent.MOUSE_PRESSED)
    mouse(MouseEvent.MOUSE_RELEASED)
    assertEquals(1, performed)

    // A right press and release must not perform the action.
    mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3)
    mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3)
    mouse(MouseEvent.MOUSE_PRESSED)
    // A left press followed by leaving the label before the release must not perform it either.
    mouse(MouseEvent.MOUSE_EXITED)
    mouse(MouseEvent.MOUSE_RELEASED)
    // The count is still the one from the first click.
    assertEquals(1, performed)
  }
}
