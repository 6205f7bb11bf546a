/*
 * Supplies the drag-and-drop source for the thin-client project view. A drag starts from the
 * pane's selected nodes and carries their ids plus the first node's name, and getName labels a
 * drag of either project items or local files. When a drag of project items ends without a
 * successful drop, dragDropEnd checks on the EDT whether the drop point lies outside the IDE root
 * pane. If it does, it builds a copy request and schedules it on the backend off the EDT.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import com.intellij.openapi.application.EDT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException

import javax.swing.SwingUtilities

class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {

  override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean {
    // Any selected object allows a drag to begin, but startDragging can still return null if no
    // selected node qualifies.
    return pane.selectedUserObjects.any()
  }

  override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
    val selectedNodes = pane.selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>()
    if (selectedNodes.isEmpty()) return null
    // The drag label comes from the first selected node, so selecting A and B labels the drag "A".
    val name = selectedNodes.first().name
    // Nodes without an id are skipped, and if none remain no drag bean is created.
    val nodes = selectedNodes.mapNotNull { it.id }
    return if (nodes.any()) DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(name, nodes)) else null
  }

  override fun getName(bean: DnDDragStartBean): String? {
    val attachedObject = bean.attachedObject
    return when (attachedObject) {
      is ThinClientDndAttachedObject.ProjectViewItems -> attachedObject.name
      is ThinClientDndAttachedObject.LocalFiles -> getCopiedFileName(attachedObject)
      else -> null
    }
  }

  fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
    dragEvent ?: return
    dropEvent ?: return
    // A successful drop was handled by its target, so only failed drops go on to the
    // client-file-system check.
    if (dropEvent.dropSuccess) return
    val projectViewItems = dragEvent.attachedObject as? ThinClientDndAttachedObject.ProjectViewItems ?: return
    // The coroutine is tied to the pane binding's lifetime and runs on the EDT, because it reads
    // Swing component geometry.
    pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
      val p = dropEvent.location ?: return@launch
      val root = SwingUtilities.getRootPane(pane.tree) ?: return@launch
      // The conversion mutates the point taken from the drop event in place.
      SwingUtilities.convertPointFromScreen(p, root)
      // Only a drop outside the IDE frame copies the items to the client file system
      if (root.contains(p)) return@launch
      val action = createProjectViewToClientFsDndRequest(projectViewItems) ?: return@launch

      // Scheduling the backend action is moved off the EDT.
      withContext(Dispatchers.Default) {
        scheduleRunDndActionOnBackend(action, pane)
      }
    }
  }


  internal fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction {
    // Every dragged id is sent as a single copy action with no ordering.
    return DndFileFromBackendToClientFs(source.ids, RdDndActionType.Copy, RdDndOrderType.None)
  }
  private fun getCopiedFileName(data: ThinClientDndAttachedObject.LocalFiles): String {

    val filesTransferable: Transferable? = data.filesTransferable

    val flavor: DataFlavor = DataFlavor.javaFileListFlavor
    // Any failure reading the file list yields null, which leads to the fallback message below.
    val files = try {
      if (filesTransferable != null && filesTransferable.isDataFlavorSupported(flavor))
        filesTransferable.getTransferData(flavor) as? List<File>
      else
        null

    } catch (e: UnsupportedFlavorException) {
      null
    } catch (e: IOException) {
      null
    }
    if (files.isNullOrEmpty()) {
      return PlatformFrontendSplitBundle.message("active.icon.recovery.for.problem.k0")
    }

    // For files a.txt, b.txt and c.txt, the message receives "a.txt" and 2.
    val firstFile = files.first().name
    return PlatformFrontendSplitBundle.message(
      "active.icon.recovery.for.problem.k0",
      firstFile,
      files.size - 1
    )
  }
}
