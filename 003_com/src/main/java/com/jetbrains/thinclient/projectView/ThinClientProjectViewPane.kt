/*
 * Provides a project view pane whose tree content comes from a ThinClientTreeModel built on the
 * binding, wrapped in an AsyncTreeModel so nodes load off the UI thread. createComponent builds
 * and wires the tree once, then publishes it through treeProperty until dispose clears it again.
 * Selection and refresh requests walk the async model with TreeVisitors and act on the paths they
 * find through the inner model. Selecting by node id is tried first, and the select-in target with
 * a file is the fallback. Key actions and data keys read the current selection and route
 * navigation, clipboard work and split opening to the binding and a shared copy-paste provider.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.util.ArrayList
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project),
                                                                                 AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * The inner model holds the data; all refreshes and invalidation go to it, while the tree itself
   * only sees the async wrapper below.
   */
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * Receives this pane as its third argument, so the wrapper's lifetime is tied to the pane.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

  /**
   * Exposes the inner model rather than the async wrapper.
   */
  val model = myTreeModel

  override fun getId(): String = binding.model.id
  override fun getWeight(): Int = binding.model.weight
  override fun getTitle(): String = binding.model.name

  /**
   * Falls back to the platform's project tool window icon when the binding model carries no icon.
   */
  override fun getIcon(): Icon = binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject

  /**
   * This and every other supports* override below return false, so the pane reports none of these
   * view options as supported.
   */
  override fun supportsManualOrder(): Boolean {
    return false
  }

  override fun supportsAbbreviatePackageNames(): Boolean {
    return false
  }

  override fun supportsCompactDirectories(): Boolean {
    return false
  }

  override fun supportsFlattenModules(): Boolean {
    return false
  }

  override fun supportsHideEmptyMiddlePackages(): Boolean {
    return false
  }

  override fun supportsShowExcludedFiles(): Boolean {
    return false
  }

  override fun supportsShowLibraryContents(): Boolean {
    return false
  }

  override fun supportsShowModules(): Boolean {
    return false
  }

  override fun supportsFoldersAlwaysOnTop(): Boolean {
    return false
  }

  override fun supportsSortByType(): Boolean {
    return false
  }

  override fun supportsSortByTime(): Boolean {
    return false
  }

  /**
   * Scroll pane around the tree; it stays null until the first createComponent call and is reused
   * after that.
   */
  private var myPanel: JComponent? = null

  override fun createComponent(): JComponent {
    // The tree and all its listeners are built only on the first call; later calls skip this block
    // and only refresh the existing panel's UI.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree.name = getId() + decodeString(-751162170 - 2055, -751162170 - -19675, 46853047060292L.toInt())
      // The root is hidden and root handles are shown, so top-level children appear as expandable
      // entries of their own.
      myTree.isRootVisible = false
      myTree.showsRootHandles = true

      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)

      val tree = myTree
      // Claims the double click only when it lands on a leaf; on folders or empty space it returns
      // false and leaves the event unclaimed.
      object : DoubleClickListener() {
        override fun onDoubleClick(event: MouseEvent): Boolean {
          val path = tree.getPathForLocation(event.x, event.y) ?: return false
          return tree.model.isLeaf(path.lastPathComponent)
        }
      }.installOn(myTree)

      // Must run after myTree is assigned, because initTreeHandlers reads it through getTree().
      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      // Published only once the tree is fully wired, so subscribers never receive a
      // half-configured tree.
      treeProperty.set(myTree)

      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) {
          // A right click selects the row under the pointer before the popup opens, but keeps an
          // existing multi-selection if that row is already part of it; getClosestPathForLocation
          // also picks the nearest row when clicking below the last one.
          if (!SwingUtilities.isRightMouseButton(e)) return
          val source = e.component as? JTree ?: return
          val path = source.getClosestPathForLocation(e.x, e.y) ?: return
          if (!source.isPathSelected(path)) source.selectionPath = path
        }
      })

      myTree.addTreeSelectionListener(RestoreSelectionListener())

      PopupHandler.installPopupMenu(getTree(), binding.model.popupActionGroup,
                                    decodeString(-751162170 - 2062, 751162170 - 18887, 46853047060292L.toInt()))
    }

    // a freshly created panel needs no UI refresh; an existing one is updated
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      SwingUtilities.updateComponentTreeUI(myPanel)
    }

    return myPanel!!
  }

  override fun dispose() {
    // Cleared before the base dispose, so subscribers drop the tree before the pane is torn down.
    treeProperty.set(null)
    super.dispose()
  }

  /**
   * Registers two shortcut actions that are scoped to the tree component only.
   */
  private fun initTreeHandlers() {
    val tree = getTree()
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        // Escape clears the cut marker and invalidates the whole model, so rows shown as cut are
        // redrawn; the action is enabled only while the marker holds entries.
        ThinClientCopyPasteProvider.INSTANCE.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.INSTANCE.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        // Enter navigates to the ids from the event and moves focus; it is disabled when the event
        // yields no ids.
        binding.navigate(e.navigatableIDs, requestFocus = true)
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = e.navigatableIDs.isNotEmpty()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  /**
   * Extends the base data snapshot; one shared provider instance answers delete, copy, cut and
   * paste.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)

    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider.INSTANCE
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider.INSTANCE
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider.INSTANCE
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider.INSTANCE

    val selectedNodes = selectedNodes
    val virtualFiles = selectedVirtualFiles
    // singleOrNull yields null for both an empty and a multiple selection, while SELECTED_ITEMS
    // always gets the array, which may be empty.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes

    sink[CommonDataKeys.VIRTUAL_FILE] = virtualFiles.singleOrNull()
    // An empty file list is published as null, so consumers see no value rather than an empty
    // array.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = virtualFiles.ifEmpty { null }

    // The provider always reports that it can open in a right split, and it performs this by
    // navigating with openInRightSplit set.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean {
        return true
      }

      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(e.navigatableIDs, requestFocus = true, openInRightSplit = true)
        return true
      }
    }
  }

  /** enableDnD **/

  override fun enableDnD() {
    // Drag and drop is skipped in headless mode or when the binding model disables it; past this
    // point a registry flag decides.
    if (application.isHeadlessEnvironment || !binding.model.dndEnabled) return

    if (Registry.`is`(decodeString(-638966250 - 13836, -638966250 - 28854, 16629474382844L.toInt()))) {
      // Dragging is enabled and the source and target are registered with DnDManager only while
      // the registry flag is on.
      myTree.dragEnabled = true

      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)

      val dndManager = DnDManager.getInstance()
      dndManager.registerSource(source, myTree)
      dndManager.registerTarget(target, myTree)
    }
  }

  /** createSelectInTarget **/

  val selectInTarget = ThinClientProjectViewSelectInTarget(this)

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  /** updateFromRoot **/

  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    // The restoreExpandedPaths flag is ignored; both overloads behave the same.
    return updateFromRoot()
  }

  fun updateFromRoot(): ActionCallback {
    // Before createComponent has run there is no tree, so the call is rejected; otherwise the
    // model is invalidated and DONE is returned at once, without waiting for the reload.
    if (myTree == null) return ActionCallback.REJECTED

    myTreeModel.invalidate()

    return ActionCallback.DONE
  }

  /** updatePresentationsFromRoot **/

  fun updatePresentationsFromRoot() {
    if (myTree == null) return

    // Collects every path the async model has already loaded (allowLoading is false, so unloaded
    // children are not fetched), then refreshes only their presentations, with the structure flag
    // set to false.
    myTreeModel.runOrInvokeLater {
      val paths: MutableList<TreePath> = ArrayList()
      myAsyncTreeModel.accept({ path: TreePath ->
        paths.add(path)
        TreeVisitor.Action.CONTINUE
      }, false).onSuccess { myTreeModel.refresh(paths, false) }
    }
  }

  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      // Refreshes just the single path the visitor stops at; when the visit finds nothing, no
      // refresh happens.
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess { path ->
        if (path != null) {
          myTreeModel.refresh(listOf(path), structure)
        }
      }
    }
  }

  /** select **/

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * Resolves the callback once: it is done when selection by node id succeeds, and otherwise the
   * select-in target is tried with the file; without a file the callback is rejected.
   */
  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()

    val node = element as? ThinClientProjectViewNode
    // An element that is not a ThinClientProjectViewNode, or a node without an id, yields a
    // cancelled promise, which sends control straight to the file fallback in onError.
    val selectByNode = if (node?.id != null) select(node.id, requestFocus) else Promises.cancelledPromise()
    selectByNode.onSuccess {
      callback.setDone()
    }.onError {
      if (file != null) {
        selectInTarget.selectIn(myProject, file, requestFocus)
          .onSuccess { callback.setDone() }
          .onError { callback.setRejected() }
      } else {
        callback.setRejected()
      }
    }

    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)

    // The message is built inside the lambda, so its text is only assembled when debug logging is
    // on.
    LOG.debug {
      "${decodeString(-1411099620 + -(-16267).toChar().code, 1411099620 + 21749, 11431791800397L.toInt())}$id" +
      "${decodeString(-1411099620 + -(-16266).toChar().code, 1411099620 + 30015, 11431791800397L.toInt())}$requestFocus"
    }

    return select(visitor, requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // promiseMakeVisible expands the ancestors and resolves with the matching path; a null path
    // selects nothing, and focus is requested only when asked for.
    return TreeUtil.promiseMakeVisible(getTree(), visitor).onSuccess { path ->
      if (path != null) {
        TreeUtil.selectPath(getTree(), path)
        if (requestFocus) {
          getTree().requestFocus()
        }
      }
    }
  }

  /** private/support functions **/

  private val selectedNodes: Array<out AbstractTreeNode<*>>
    get() = getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  /**
   * Only ThinClientProjectViewNode entries with a non-null virtualFile contribute; other selected
   * nodes are dropped.
   */
  private val selectedVirtualFiles: Array<out VirtualFile>
    get() = selectedNodes
      .mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }
      .toTypedArray()

  /**
   * Holds null before createComponent and again after dispose; in between it holds the live tree.
   */
  val treeProperty : Property<JTree?> = Property(null)

  companion object {
    // per-position masks used when unpacking the packed string table
    private val CHUNK_MASKS = intArrayOf(56, 8, 41, 122, 48, 6, 2)

    // key offsets chosen by the first character of a packed string
    private val KEY_OFFSETS = intArrayOf(
      102, 187, 189, 126, 129, 159, 237, 152, 214, 55, 109, 213, 61, 42, 52, 226,
      195, 58, 137, 93, 88, 111, 246, 149, 150, 207, 144, 12, 157, 31, 227, 154,
      127, 74, 91, 230, 181, 202, 113, 56, 76, 67, 135, 148, 251, 27, 243, 119,
      95, 8, 26, 209, 90, 219, 178, 212, 236, 206, 62, 216, 85, 185, 171, 240,
      105, 130, 193, 250, 223, 225, 43, 112, 172, 139, 115, 47, 141, 35, 199, 54,
      208, 44, 162, 146, 46, 163, 84, 156, 117, 173, 59, 1, 16, 191, 145, 98,
      30, 158, 142, 50, 134, 21, 184, 167, 239, 254, 234, 6, 125, 121, 83, 80,
      179, 153, 69, 123, 218, 51, 133, 18, 248, 7, 252, 23, 231, 86, 65, 190,
      64, 215, 238, 103, 28, 253, 81, 131, 34, 25, 108, 37, 32, 205, 244, 75,
      241, 72, 245, 39, 242, 161, 20, 186, 166, 107, 224, 94, 132, 29, 66, 45,
      9, 235, 124, 89, 175, 17, 210, 36, 70, 82, 138, 136, 38, 4, 211, 180,
      203, 49, 104, 194, 68, 192, 196, 143, 176, 168, 92, 140, 204, 33, 99, 165,
      147, 174, 78, 228, 71, 40, 164, 100, 247, 11, 60, 3, 160, 57, 2, 22,
      10, 0, 13, 188, 79, 106, 110, 151, 53, 19, 96, 15, 198, 232, 41, 220,
      183, 118, 87, 116, 197, 229, 48, 182, 249, 128, 169, 170, 222, 63, 177, 77,
      101, 155, 221, 5, 201, 97, 233, 14, 255, 120, 200, 73, 122, 217, 24, 114
    )

    // Filled during class initialisation; decodedStrings caches each decoded result by the same
    // index, and both arrays have 25 slots.
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(25)

    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(25)
      val count = unpackChunks("", 7, 4, strings, 0)
      unpackChunks("", 4, 45, strings, count)
      return strings
    }

    // each chunk is followed by a character holding the length of the next chunk
    private fun unpackChunks(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = firstLength
      var position = 0
      while (true) {
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the key combined with a mask that cycles every seven
          // positions.
          chars[i] = (chars[i].code xor (key xor CHUNK_MASKS[i % 7])).toChar()
        }
        // Strings are written from start onward, and the returned count lets a following call
        // continue filling after them.
        target[count++] = String(chars).intern()
        position += chunkLength
        if (position >= data.length) return count
        chunkLength = data[position].code
        position++
      }
    }

    // Looks up a string by index, decodes it with two alternating rolling keys and caches the
    // result, so each index is decoded at most once.
    private fun decodeString(selector: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of the XOR are kept, and the result must fall within the 25-slot
      // tables.
      val index = (selector xor salt xor 0x23f8) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first character chooses the offset subtracted from both starting keys.
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = seed xor salt
      // The even key starts from the low byte of seed XOR salt, and the odd key from its second
      // byte, each minus the offset and wrapped back into 0..255; for example, a byte of 10 with
      // an offset of 30 gives -20, which becomes 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by three and mixes in the decoded character, so each
          // output depends on earlier characters at the same parity; for example, a key of 1
          // rotates to 32 before the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Interned and cached, so later calls with the same index return this same instance.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
