/*
 * Tests two things through a guest RemoteClient on a freshly opened project. First, that
 * BackendActionsRegistrationHost sends the client its action registry and later presentation
 * changes, but only while the session lasts. Second, that action timestamps resolve the project
 * and status bar of the client's session. BuildAction is the action registered as test.build.
 */
package com.jetbrains.rdserver.actions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.client.ClientType
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.asyncActionsModel
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.RemoteClient
import com.jetbrains.rdserver.actions.timestamps.BackendMockStatusBar
import com.jetbrains.rdserver.actions.timestamps.ProjectTimestamp
import com.jetbrains.rdserver.actions.timestamps.StatusBarTimestamp
import com.jetbrains.rdserver.core.protocol
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.awt.EventQueue
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Registered in the tests' plugin.xml. */
class BuildAction : AnAction("Build")

class BackendActionsRegistrationHostTest {
  @Test
  fun `the client gets every action, and an action again once when its presentation changes while its session lasts`(@TempDir dir: File) {
    RemoteClient(Host.openProject(dir), "guest-actions", ClientType.GUEST).use { client ->
      val sent = LinkedBlockingQueue<List<ActionRegistrationModel>>()
      // Records every batch the host sends, in order.
      client.appSession.protocol.asyncActionsModel.registerActions.advise(Lifetime.eternal) { sent += it }

      // Getting the host for the session is what sends the full registry; poll waits up to 10 s
      // and takes that batch out of the queue.
      BackendActionsRegistrationHost.getInstance(client.appSession)
      val registry = sent.poll(10, TimeUnit.SECONDS)!!
      assertEquals(ActionRegistrationModel("test.build", "Build", null, false), registry.single { it.id == "test.build" })

      EventQueue.invokeAndWait { ActionManager.getInstance().getAction("test.build")!!.templatePresentation.text = "Build All" }
      // A second, empty call waits until whatever the first change queued on the UI thread has
      // run.
      EventQueue.invokeAndWait {}
      // With the registry already polled out, only the update remains: one batch holding just the
      // changed action.
      assertEquals(listOf(listOf(ActionRegistrationModel("test.build", "Build All", null, false))), sent.toList())

      // After the session is disposed, restoring the text must send nothing, so the queue still
      // holds only the Build All batch.
      client.close()
      EventQueue.invokeAndWait { ActionManager.getInstance().getAction("test.build")!!.templatePresentation.text = "Build" }
      EventQueue.invokeAndWait {}
      assertEquals(1, sent.size)
    }
  }

  @Test
  fun `timestamps give the project and the status bar of the client's session`(@TempDir dir: File) {
    val project = Host.openProject(dir)
    RemoteClient(project, "guest-timestamps", ClientType.GUEST).use { client ->
      val timestamp = ProjectTimestamp(project.getOrCreateRdProjectId())
      assertSame(project, ClientId.withClientId(client.appSession.clientId) { timestamp.getData() })
      // An unknown client id passes whether getData returns null or throws.
      assertNull(ClientId.withClientId(ClientId("nobody")) { runCatching { timestamp.getData() }.getOrNull() })

      val statusBar = StatusBarTimestamp(client.projectSession, null).getData() as BackendMockStatusBar
      assertSame(project, statusBar.project)
    }
  }
}
