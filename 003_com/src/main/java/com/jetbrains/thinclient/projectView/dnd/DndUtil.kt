package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.IOException

/** Has the backend carry out a drop on the pane's tree. */
internal fun scheduleRunDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: ThinClientProjectViewPane) {
  pane.binding.model.runDndAction.fire(action)
}

/** The data in [flavor], or null if it isn't there (or no longer). */
internal inline fun <reified T> Transferable.getTransferDataOrNull(flavor: DataFlavor): T? =
  try {
    // Checking the flavor first avoids the exception in the usual case; data of another type also
    // gives null.
    if (isDataFlavorSupported(flavor)) getTransferData(flavor) as? T else null
  }
  catch (e: UnsupportedFlavorException) {
    // The flavor can stop being offered between the check and the read.
    null
  }
  catch (e: IOException) {
    null
  }
