/*
 * Shows a status message in a label whose text colour follows the kind: the default foreground for
 * normal, orange for warning and red for danger.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.JBColor
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import java.awt.Color
import javax.swing.JLabel

/** The host's status in the host label: its message, coloured by its kind. */
open class StatusLabel : JLabel() {
  var kind: MetricsStatus = MetricsStatus.NORMAL
    private set

  fun updateStatus(kind: MetricsStatus, message: String?) {
    this.kind = kind
    text = message
    foreground = when (kind) {
      MetricsStatus.NORMAL -> JBColor.foreground()
      // The same colour is used in light and dark themes.
      MetricsStatus.WARNING -> JBColor(Color.ORANGE, Color.ORANGE)
      MetricsStatus.DANGER -> JBColor(Color.RED, Color.RED)
    }
  }
}
