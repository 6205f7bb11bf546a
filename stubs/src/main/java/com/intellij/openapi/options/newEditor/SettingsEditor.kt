// Stand-in for the host IDE platform's settings dialog: the page to show (the stand-in shows none), a page's project
// and marker text, and the topic on which a page asks the dialog to update it.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.util.messages.Topic
import javax.swing.JPanel

interface ConfigurableProjectProvider {
  fun getProject(): Project?
}

interface ConfigurableMarkerProvider {
  fun getMarkerText(): String?

  fun setMarkerText(text: String?)
}

interface ExternalUpdateRequest {
  fun requestUpdate(configurable: Configurable)

  companion object {
    @JvmField
    val TOPIC = Topic(ExternalUpdateRequest::class.java)
  }
}

class SettingsEditor : JPanel() {
  fun select(configurable: Configurable) {}
}
