/*
 * Tests BackendConsoleFilterHost end to end through a guest client's filterProviderModel. Applying
 * the console filter to the text finds its URL as one hyperlink, and the stack-trace kind finds
 * nothing. Firing navigate with that hyperlink opens the URL through BrowserLauncher.
 */
package com.jetbrains.rdserver.filters

import com.intellij.ide.browsers.BrowserLauncher
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.jetbrains.rd.ide.model.FilterContext
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.FilterNavigateContext
import com.jetbrains.rd.ide.model.TextAttributesKeyModel
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rdserver.RemoteClient
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.awt.EventQueue
import java.io.File

class BackendConsoleFilterHostTest {
  @Test
  fun `a console line with a link gives a hyperlink the client can navigate`(@TempDir dir: File) {
    val project = Host.openProject(dir)
    RemoteClient(project, "guest-filters", ClientType.GUEST).use { client ->
      client.projectSession.getService(BackendConsoleFilterHost::class.java)
      EventQueue.invokeAndWait {} // the host binds to the client's model on the UI thread
      val model = client.projectSession.protocolModel.filterProviderModel
      val text = "Started\nsee http://localhost:8080/app for details\n"

      val found = runBlocking { model.applyFilter.startSuspending(FilterContext(text, FilterKind.Console)) }
      // The URL starts after "Started\n" (8 chars) and "see " (4), so at 12; its 25 characters end
      // it at 37, exclusive.
      val link = FilterHyperlinkModel(true, TextAttributesKeyModel("HYPERLINK_ATTRIBUTES"), 0,
                                      BackendHighlighterRegistrationsHost.createDefaultProperties(CodeInsightColors.HYPERLINK_ATTRIBUTES),
                                      12, 37)
      assertEquals(listOf(link), found)
      assertEquals("http://localhost:8080/app", text.substring(link.start, link.end))
      assertEquals(emptyList<Any>(), runBlocking { model.applyFilter.startSuspending(FilterContext(text, FilterKind.StackTrace)) },
                   "no stack trace filter is registered")

      // Navigate is a fire-and-forget signal, so the count of opened URLs is taken first, then
      // polled every 10 ms for up to 5 s until it grows.
      val opened = BrowserLauncher.instance.opened.size
      model.navigate.fire(FilterNavigateContext(text, FilterKind.Console, link))
      val deadline = System.currentTimeMillis() + 5000
      while (BrowserLauncher.instance.opened.size == opened && System.currentTimeMillis() < deadline) Thread.sleep(10)
      // If nothing opened in time, this compares against whichever URL was opened last before, or
      // throws on an empty list.
      assertEquals("http://localhost:8080/app", BrowserLauncher.instance.opened.last().url)
    }
  }
}
