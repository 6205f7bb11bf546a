/*
 * Handles drops onto the thin-client project view tree. A dragged object is first turned into a
 * ThinClientDndAttachedObject: either items already in the view, or a native drag that carries a
 * Java file list. A tree path resolves to a ThinClientProjectViewNode target. An accepted drop
 * becomes a backend action, which is scheduled with the pane.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.io.File
import javax.swing.tree.TreePath

internal class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  override fun getSource(obj: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(obj)
  }

  /**
   * Only thin-client nodes can be drop targets; any other last path component yields null.
   */
  override fun getTarget(path: TreePath): ThinClientProjectViewNode? {
    return when (val lastPathComponent = path.lastPathComponent) {
      is ThinClientProjectViewNode -> lastPathComponent
      else -> null
    }
  }

  override fun isApplicableFor(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ): Boolean {
    // For two or more ids singleOrNull gives null, so the drop is allowed even onto one of the
    // dragged nodes. For local files the cast gives null, so null != target.id rejects only a
    // target without an id.
    val projectViewItems = source as? ThinClientDndAttachedObject.ProjectViewItems
    // A single item cannot be dropped onto itself
    return projectViewItems?.ids?.singleOrNull() != target.id
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // Falls back to Default when the node has no descriptor or the descriptor gives no type.
    return target.descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ) {
    // A target without an id cannot be named in a backend action, so the drop is dropped silently.
    val targetId = target.id ?: return

    when (source) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        val dndAction = DndItemsInsideSelf(source.ids, targetId, actionType, orderType)
        scheduleRunDndActionOnBackend(dndAction, pane)
      }
      is ThinClientDndAttachedObject.LocalFiles -> {
        val fileTransferable = source.filesTransferable
        val fileList = fileTransferable.getTransferDataOrNull<List<File>>(DataFlavor.javaFileListFlavor) ?: return
        val sourceFilePaths = fileList.map { it.absolutePath.toRemoteFileAddress() }
        if (sourceFilePaths.isEmpty()) return

        val dndAction = DndFileFromClientFsToBackend(sourceFilePaths, targetId, actionType, orderType)
        scheduleRunDndActionOnBackend(dndAction, pane)
      }
    }
  }

  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean {
    return eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
  }

  /**
   * Our own objects pass through unchanged. Native events qualify only if they offer
   * javaFileListFlavor, and anything else gives null.
   */
  private fun extractSupportedSourceOrNull(obj: Any?): ThinClientDndAttachedObject? {
    return when (obj) {
      is ThinClientDndAttachedObject -> obj
      is DnDNativeTarget.EventInfo -> {
        when {
          isFileFromLocalFileSystem(obj) -> ThinClientDndAttachedObject.LocalFiles(obj.transferable)
          else -> null
        }
      }
      else -> null
    }
  }
}
