package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.BeBalloonSettings
import javax.swing.JComponent

/** What a balloon for a client shows: its content and title. */
class RdBalloonSettings(val content: JComponent) {
  var title: String? = null
    private set

  fun setTitle(title: String?) {
    this.title = title
  }

  /**
   * Only the title goes into the model. The content is not part of it.
   */
  fun toBeModel(): BeBalloonSettings = BeBalloonSettings(title)
}
