package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/** The unattended host's label in the toolbar: the host's name and status (its presentation's [STATUS_KEY]) as a dropdown. */
class UnattendedHostMenuLabelAction : AnAction(), CustomComponentAction {
  /**
   * Does nothing when performed; what the label shows and offers comes from the component created
   * below.
   */
  override fun actionPerformed(e: AnActionEvent) {
  }

  /**
   * Each place gets its own dropdown bound to that presentation, so later changes to the
   * presentation show in the label.
   */
  override fun createCustomComponent(presentation: Presentation, place: String): JComponent =
    HostLabelDropdown(this, place, presentation)

  companion object {
    // Exposed as a static field to Java callers.
    @JvmField
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
  }
}
