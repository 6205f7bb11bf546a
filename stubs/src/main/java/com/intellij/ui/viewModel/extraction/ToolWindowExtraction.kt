// Stand-in for the host IDE platform's tool-window extraction for remote clients: how a tool window reaches a client
// (the modes, in ToolWindowExtractorMode.java), the extensions that set a tool window's mode, the extractors of
// tool-window view models, and the factories of tool windows built on view models.
package com.intellij.ui.viewModel.extraction

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.wm.ToolWindowFactory

/** Sets the mode of the tool window [id]. */
class ToolWindowExtractorEP {
  lateinit var id: String
  lateinit var modeName: String

  val mode: ToolWindowExtractorMode
    get() = ToolWindowExtractorMode.valueOf(modeName)

  companion object {
    @JvmField
    val EP_NAME = ExtensionPointName<ToolWindowExtractorEP>("com.intellij.toolWindowExtractor")
  }
}

/** Extracts the view model of the tool windows it applies to, for a client, in its [mode]. */
interface ToolWindowViewModelExtractor {
  val mode: ToolWindowExtractorMode

  fun isApplicable(toolWindowId: String, session: ClientProjectSession): Boolean

  companion object {
    @JvmField
    val EP_NAME = ExtensionPointName<ToolWindowViewModelExtractor>("com.intellij.toolWindowViewModelExtractor")
  }
}

/** A tool window whose content is a view model, which each client shows itself. */
interface ViewModelToolWindowFactory : ToolWindowFactory
