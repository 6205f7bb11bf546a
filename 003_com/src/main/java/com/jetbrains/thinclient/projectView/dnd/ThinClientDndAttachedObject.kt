package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

/** What is dragged onto a frontend project view: nodes of a project view, or files of the local disk. */
sealed class ThinClientDndAttachedObject {
  /**
   * ids are the dragged nodes' ids on the backend.
   */
  class ProjectViewItems(val name: String, val ids: List<Int>) : ThinClientDndAttachedObject()

  class LocalFiles(val filesTransferable: Transferable) : ThinClientDndAttachedObject()
}
