/*
 * Turns the nodes a client has selected in the Project View into values for platform data keys, so
 * that backend actions see that selection as files, PSI elements, modules and editing providers.
 * dataSnapshot reads the session and selection from the snapshot and keeps only ProjectViewNode
 * entries. It then fills the sink: copy, cut, paste and delete providers are gated by the client's
 * file write access, and most other keys are computed lazily. Private helpers resolve nodes to
 * file system items and pick a delete provider from module contexts and unloaded modules.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleGrouper
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

/**
 * Calculate data for [PlatformDataKeys] and [PlatformCoreDataKeys] for Project View.
 */
class BackendProjectViewDataProvider : BackendActionDataProvider {
  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    // If either the session or the selection is absent, nothing is written to the sink.
    val session = snapshot.get(BackendDataKeys.PROJECT_SESSION) ?: return
    val projectViewSelection = snapshot.get(BackendDataKeys.PROJECT_VIEW_SELECTION) ?: return

    // An empty filtered list becomes null, so every key below treats "nothing selected" as null
    // rather than as an empty list.
    val selectedNodes: List<ProjectViewNode<*>>? = projectViewSelection.getNodes(session)
      .filterIsInstance<ProjectViewNode<*>>()
      .takeIf { it.isNotEmpty() }
    val project = session.project
    // The delegator gets a fresh JPanel as its component, but its selected elements come from the
    // captured selection rather than from that panel.
    val copyPasteDelegator =
      object : CopyPasteDelegator(project, JPanel()) {
        override fun getSelectedElements(dataContext: DataContext): Array<PsiFileSystemItem> {
          val psiItems = selectedNodes.psiItemsOf() ?: return emptyArray()
          return psiItems.toTypedArray()
        }
      }

    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { selectedNodes.psiItemsOf() }
    // Each provider getter runs only after the permission check passes; without write access the
    // key is set to null.
    sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(session) { copyPasteDelegator.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(session) { copyPasteDelegator.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(session) { copyPasteDelegator.pasteProvider }
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] =
      withCheckingPermissions(session) {
        session.deleteProvider(selectedNodes)
      }

    // SELECTED_ITEM is filled only when exactly one node is selected; with two nodes it is null
    // while SELECTED_ITEMS holds both.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) {
      selectedNodes?.toTypedArray() as Array<Navigatable>?
    }
    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
      // Nodes that resolve to no file system item are dropped, and a selection with none
      // resolvable yields null.
      selectedNodes.psiItemsOf()?.map { it.virtualFile }?.toTypedArray()
    }
    sink.lazy(CommonDataKeys.VIRTUAL_FILE) {
      // Takes the first resolvable item even when several are selected.
      selectedNodes.psiItemsOf()?.firstOrNull()?.virtualFile
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
      selectedNodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray()
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT) {
      selectedNodes?.firstNotNullOfOrNull { it.value as? PsiElement }
    }
    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      // Prefers the first selected directory and otherwise falls back to the directory of the
      // first selected file. For example, selecting file a.kt and directory test gives test.
      val psiItems = selectedNodes.psiItemsOf() ?: return@lazy null
      psiItems.filterIsInstance<PsiDirectory>().firstOrNull()
        ?: psiItems.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }
    sink.lazy(PlatformCoreDataKeys.MODULE) {
      val psiItems = selectedNodes.psiItemsOf() ?: return@lazy null
      // Set only when all resolvable items map to a single module; items from two different
      // modules, or items with no module, give null.
      psiItems
        .mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }
        .distinct()
        .singleOrNull()
    }
    sink.lazy(LangDataKeys.MODULE_CONTEXT) {
      // Like SELECTED_ITEM, this needs exactly one selected node.
      selectedNodes?.singleOrNull()?.let {
        moduleContext(session.project, it.value)
      }
    }
    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
      moduleContexts(
        session.project,
        selectedNodes?.mapNotNull { it.value }?.toTypedArray() ?: emptyArray(),
      ).toTypedArray()
    }
    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
      // Ignores the selection and lists one group per project module, each built from that
      // module's file path.
      ModuleGrouper.instanceFor(session.project)
        .allModules
        .map { ModuleGroup(listOf(it.moduleFilePath)) }
        .toTypedArray()
    }
  }

  /**
   * Returns null without calling getter when the client lacks file write access.
   */
  private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T): T? {
    val clientPermissionManager = ClientPermissionManager.getInstance(session)
    if (!clientPermissionManager.hasFileWriteAccess()) return null

    return getter()
  }

  /**
   * Collects descriptions of unloaded modules whose content root is one of the selected
   * directories; selected files are ignored.
   */
  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> {
    return psiItems
      .filterIsInstance<PsiDirectory>()
      .mapNotNull { psiDir ->
        ProjectRootsUtil.findUnloadedModuleByContentRoot(psiDir.virtualFile, project)?.let { moduleName ->
          ModuleManager.getInstance(project).getUnloadedModuleDescription(moduleName)
        }
      }
  }

  /**
   * Tries three sources in order: the node value itself, then the file containing a PSI value,
   * then the node's virtual file. Returns null when none apply, for example for a ProjectViewNode
   * that has no virtual file.
   */
  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    if (node.value is PsiFileSystemItem) return node.value as PsiFileSystemItem
    if (node.value is PsiElement) return (node.value as PsiElement).containingFile
    if (node is ProjectViewNode<*>) {
      return PsiUtilCore.findFileSystemItem(node.project, node.virtualFile ?: return null)
    }
    return null
  }

  private fun List<ProjectViewNode<*>>?.psiItemsOf(): List<PsiFileSystemItem>? {
    if (this == null) return null
    val psiItems = this.mapNotNull { findPsiFileSystemItem(it) }
    // Empty results become null, matching how the selection itself is handled.
    return psiItems.takeIf { it.isNotEmpty() }
  }

  private fun ClientProjectSession.deleteProvider(selectedNodes: List<ProjectViewNode<*>>?): DeleteProvider {
    val psiItems = selectedNodes.psiItemsOf() ?: emptyList()
    val project = project
    val contexts = moduleContexts(project, psiItems.toTypedArray())
    val unloadedModules = getUnloadedModules(project, psiItems)
    // The backend delete provider is chosen only when the items touch no module context and no
    // unloaded module; otherwise module deletion is used.
    if (contexts.isEmpty() && unloadedModules.isEmpty()) {
      return BackendProjectViewDeleteElementProvider
    }
    return ModuleDeleteProvider.getInstance()
  }
}
