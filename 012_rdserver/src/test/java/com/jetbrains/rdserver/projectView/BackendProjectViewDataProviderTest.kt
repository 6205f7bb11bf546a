/*
 * Tests how the backend's action data providers turn a project-view selection into the data an
 * action receives. dataOf seeds a DataMap with the client's project session and the selection,
 * then lets every registered BackendActionDataProvider add its snapshot to that map. The test
 * compares what a controller and a guest of the same project receive. The controller gets the
 * copy, cut, paste and delete providers, the selected item and the node's module. The guest gets
 * the selected item but none of the editing providers.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataMap
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.RemoteClient
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.projectView.providers.BackendProjectViewDeleteElementProvider
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class BackendProjectViewDataProviderTest {
  /**
   * A minimal project-view node that can wrap any value; here it wraps the module stub.
   */
  private class Node(project: Project, value: Any) : ProjectViewNode<Any>(project, value)

  /**
   * A module stub with only a name and a file path; selecting a node that wraps it must yield this
   * module as the module context.
   */
  private val module = object : Module {
    override val name = "app"
    override val moduleFilePath = "app.iml"
  }

  private fun dataOf(client: RemoteClient, selection: List<Node>): DataMap {
    val data = DataMap(mapOf(BackendDataKeys.PROJECT_SESSION to client.projectSession,
                             BackendDataKeys.PROJECT_VIEW_SELECTION to BackendProjectViewSelection(selection)))
    // The same map is passed as both arguments. Beyond the two seeded keys, every key asserted
    // below is added by these providers.
    BackendActionDataProvider.EP_NAME.extensionList.forEach { it.dataSnapshot(data, data) }
    return data
  }

  /**
   * All four keys must be present for a client that may write files and all absent for a guest.
   */
  private val editingKeys: List<DataKey<*>> = listOf(PlatformDataKeys.COPY_PROVIDER, PlatformDataKeys.CUT_PROVIDER,
                                                     PlatformDataKeys.PASTE_PROVIDER, PlatformDataKeys.DELETE_ELEMENT_PROVIDER)

  @Test
  fun `a selection gives copy, cut, paste and delete only to a client that may write files`(@TempDir dir: File) {
    val project = Host.openProject(dir)
    val selection = listOf(Node(project, module))

    // Both clients share one project and one selection, so only the client type differs between
    // the two checks.
    RemoteClient(project, "controller-view", ClientType.CONTROLLER).use { owner ->
      val data = dataOf(owner, selection)
      editingKeys.forEach { assertNotNull(data[it], it.name) }
      assertSame(BackendProjectViewDeleteElementProvider, data[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
      assertSame(selection.single(), data[PlatformCoreDataKeys.SELECTED_ITEM])
      assertSame(module, data[LangDataKeys.MODULE_CONTEXT], "the single selected node's module")
      // With one node selected, the module array holds just that node's module.
      assertEquals(listOf(module), data[LangDataKeys.MODULE_CONTEXT_ARRAY]!!.toList())
    }
    RemoteClient(project, "guest-view", ClientType.GUEST).use { guest ->
      val data = dataOf(guest, selection)
      editingKeys.forEach { assertNull(data[it], it.name) }
      assertSame(selection.single(), data[PlatformCoreDataKeys.SELECTED_ITEM])
    }
  }
}
