/*
 * Tests that a find-in-project session fired by a guest client on the protocol model is served on
 * the backend, which sends each matching spot as a usage and then reports that it has finished.
 * The test writes files into a temporary project and opens a guest RemoteClient. It requests the
 * listener service, subscribes to the session's usages and finished signals, fires startSession,
 * and then waits for finished.
 */
package com.jetbrains.rdserver.findInProject

import com.intellij.openapi.client.ClientType
import com.jetbrains.codeWithMe.model.RdFindInProjectSession
import com.jetbrains.codeWithMe.model.RdFindUsage
import com.jetbrains.codeWithMe.model.findInProjectModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.RemoteClient
import com.jetbrains.rdserver.core.protocolModel
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class BackendFindInProjectListenerTest {
  @Test
  fun `a find that the client starts sends it every usage`(@TempDir dir: File) {
    File(dir, "a.txt").writeText("one Needle\nnone\nneedle and needle\n")
    File(dir, "sub").mkdir()
    File(dir, "sub/b.txt").writeText("no match here\n")
    RemoteClient(Host.openProject(dir), "guest-find", ClientType.GUEST).use { client ->
      client.projectSession.getService(BackendFindInProjectListener::class.java)

      val find = RdFindInProjectSession("needle", isCaseSensitive = true)
      val usages = CopyOnWriteArrayList<RdFindUsage>()
      val finished = CompletableFuture<Unit>()
      // The subscription is made before the session is fired, so no usage that arrives at once is
      // missed.
      find.usages.advise(Lifetime.eternal) { usages += it }
      find.finished.advise(Lifetime.eternal) { if (it) finished.complete(Unit) }
      client.projectSession.protocolModel.findInProjectModel.startSession.fire(find)

      // This fails with a timeout if finished never turns true within ten seconds.
      finished.get(10, TimeUnit.SECONDS)
      // The search is case-sensitive, so "Needle" on the first line does not match. Line index 2,
      // counted from 0, holds both occurrences, at columns 0 and 11. The file sub/b.txt gives
      // none.
      assertEquals(listOf(RdFindUsage("a.txt", 2, 0, "needle and needle"), RdFindUsage("a.txt", 2, 11, "needle and needle")), usages)
    }
  }
}
