/*
 * Checks that the frontend's save, refresh and save-all calls reach the backend as requests on the
 * session's protocol, each exactly once and in order, and that a disposed session forwards
 * nothing.
 */
package com.jetbrains.thinclient

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rd.ide.model.asyncRequestsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.FrontendAppSession
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class SaveForwardingTest {
  @Test
  fun `a save, a refresh and a save of all documents go to the backend as requests, in order, each once`(@TempDir dir: File) {
    val session = FrontendAppSession(Protocol("backend"))
    val received = ArrayList<Pair<Long, RdRequest>>()
    // Each request arrives as a pair of a sequence number and the request, and every pair is
    // collected into received.
    session.protocol.asyncRequestsModel.requests.advise(Lifetime.eternal) { received += it }
    try {
      runBlocking {
        SaveAndSyncHandler.getInstance().save(SaveAndSyncHandler.SaveTask(forceSavingAllSettings = true), false)
        SaveAndSyncHandler.getInstance().refresh()
      }
      // Saving all documents and then publishing beforeAllDocumentsSaving on a project's bus must
      // still give a single save-all request.
      FileDocumentManager.getInstance().saveAllDocuments()
      Host.openProject(dir).getMessageBus().syncPublisher(FileDocumentManagerListener.TOPIC).beforeAllDocumentsSaving()
    }
    finally {
      // Disposing in finally ends the session even when one of the calls throws.
      session.dispose()
    }
    // Exactly three requests are expected, numbered 0, 1 and 2 in the order they were sent.
    assertEquals(listOf(0L, 1L, 2L), received.map { it.first })
    assertEquals(RdSaveSettingsRequest(forceSavingAllSettings = true, forceExecuteImmediately = false), received[0].second)
    assertEquals(listOf(RdRefreshRequest::class, RdSaveAllRequest::class), received.drop(1).map { it.second::class })
  }

  @Test
  fun `without a session with a backend nothing is forwarded`() {
    // The session is disposed before the listener is advised and before anything is saved.
    val closed = FrontendAppSession(Protocol("closed")).also { it.dispose() }
    val received = ArrayList<Any>()
    closed.protocol.asyncRequestsModel.requests.advise(Lifetime.eternal) { received += it }
    runBlocking { SaveAndSyncHandler.getInstance().save(SaveAndSyncHandler.SaveTask(), true) }
    FileDocumentManager.getInstance().saveAllDocuments()
    assertEquals(emptyList<Any>(), received)
  }
}
