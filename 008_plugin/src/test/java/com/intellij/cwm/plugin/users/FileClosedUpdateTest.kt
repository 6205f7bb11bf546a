/*
 * Runs the file-closed path end to end on real host projects. The first test attaches remote guest
 * sessions to two projects and closes a file as one client. It then checks that this client leaves
 * every project's active clients while the other client stays. The second test checks that a
 * single open and close starts exactly one new FileClosedUpdate queue thread.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.vfs.LocalFileSystem
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class FileClosedUpdateTest {
  @Test
  fun `a client that closes a file leaves the active clients of every project session, the others stay`(
    @TempDir first: File, @TempDir second: File) {
    val projects = listOf(Host.openProject(first), Host.openProject(second))
    val clients = listOf("closer", "stayer").map { RemoteAppSessionImpl(ClientId(it), ClientType.GUEST, Protocol(it)) }
    try {
      // Builds one active-clients set per client and project pair: 2 clients × 2 projects gives 4
      // sets, each seeded with both ids next.
      val activeClients = clients.flatMap { client ->
        projects.map { RemoteProjectSessionImpl(client, it, Solution(it.basePath!!)).solution.cwmActiveClientsModel.activeClients }
      }
      activeClients.forEach { it += listOf("closer", "stayer") }
      val file = LocalFileSystem.getInstance().findFileByPath(File(first, "a.txt").apply { writeText("a") }.path)!!
      val editors = FileEditorManager.getInstance(projects[0])
      editors.openFile(file, true)

      // Closing under the closer's ClientId is what makes the listener tag the update with that
      // client.
      ClientId.withClientId(ClientId("closer")) { editors.closeFile(file) }

      // The update runs only after the queue's delay, so the test polls every 10 ms for up to 5 s
      // before asserting.
      val deadline = System.currentTimeMillis() + 5000
      while (activeClients.any { "closer" in it } && System.currentTimeMillis() < deadline) Thread.sleep(10)
      activeClients.forEach { assertEquals(setOf("stayer"), it) }
    }
    finally {
      clients.forEach { it.dispose() }
    }
  }

  @Test
  fun `a file closed is handled by the project's one file-closed listener, which queues its update once`(@TempDir dir: File) {
    fun queues() = Thread.getAllStackTraces().keys.filter { it.name == "FileClosedUpdate" }
    val before = queues()
    val project = Host.openProject(dir)
    val file = LocalFileSystem.getInstance().findFileByPath(File(dir, "a.txt").apply { writeText("a") }.path)!!
    FileEditorManager.getInstance(project).run { openFile(file, true); closeFile(file) }

    // Threads that already existed are subtracted, so only queue threads started by this project's
    // open and close are counted.
    assertEquals(1, (queues() - before.toSet()).size)
  }
}
