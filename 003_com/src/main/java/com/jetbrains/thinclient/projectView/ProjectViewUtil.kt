package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/**
 * Named after the pane class, so this file's messages go to the pane's logger.
 */
internal val LOG: Logger = Logger.getInstance(ThinClientProjectViewPane::class.java)

/** The ids of the project view nodes the event's place has selected. */
internal val AnActionEvent.navigatableIDs: List<Int>
  get() = PlatformCoreDataKeys.SELECTED_ITEMS.getData(dataContext).orEmpty()
    .mapNotNull { (it as? ThinClientProjectViewNode)?.id }
