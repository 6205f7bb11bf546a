/*
 * Drives FrontendHostRequestsHandler one host command at a time and compares each response:
 * launching and terminating browser debug sessions, listing browsers by family, opening browser
 * settings and opening URLs. Before each test a fresh project is opened and the browser list is
 * set to Chrome and Firefox. Each test blocks on the handler's suspend call, so every answer can
 * be asserted directly.
 */
package com.intellij.javascript.debugger.frontend.rpc

import com.intellij.ide.browsers.BrowserFamily
import com.intellij.ide.browsers.BrowserLauncher
import com.intellij.ide.browsers.WebBrowser
import com.intellij.ide.browsers.WebBrowserManager
import com.intellij.ide.ui.icons.rpcId
import com.intellij.javascript.debugger.common.browser.BrowserDebugTransport
import com.intellij.javascript.debugger.common.browser.WebBrowserDTO
import com.intellij.javascript.debugger.common.browser.WebBrowserId
import com.intellij.javascript.debugger.common.rpc.messaging.HostCommand
import com.intellij.openapi.components.service
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.Project
import host.Host
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.awt.EventQueue
import java.io.File
import java.util.UUID
import javax.swing.ImageIcon

class FrontendHostRequestsHandlerTest {
  /**
   * The ids are random for each test instance; dto reads the same fields back, so the expected
   * values need no fixed ids.
   */
  private val chrome = WebBrowser(UUID.randomUUID(), "Chrome", BrowserFamily.CHROME, ImageIcon())
  private val firefox = WebBrowser(UUID.randomUUID(), "Firefox", BrowserFamily.FIREFOX, ImageIcon())
  private lateinit var project: Project

  @BeforeEach
  fun setUp(@TempDir dir: File) {
    project = Host.openProject(dir)
    WebBrowserManager.getInstance().setList(listOf(chrome, firefox))
  }

  /**
   * runBlocking turns the handler's suspend handle into a plain call that returns the response.
   */
  private fun handle(command: HostCommand) = runBlocking { project.service<FrontendHostRequestsHandler>().handle(command) }

  /**
   * The expected DTO mirrors the browser's id, name, family and icon id, with null as the last
   * field.
   */
  private fun dto(browser: WebBrowser) = WebBrowserDTO(WebBrowserId(browser.id), browser.name, browser.family, browser.icon.rpcId(), null)

  @Test
  fun `launch starts a session, and a failed or cancelled launch answers an error`() {
    val url = "http://localhost:8080/"
    assertEquals(HostCommand.LaunchBrowserSession.Success(BrowserDebugTransport("s1", WebBrowserId(chrome.id), url)),
                 handle(HostCommand.LaunchBrowserSession("s1", WebBrowserId(chrome.id), url)))
    // Launching again under the running id s1 is answered as Failed, and no second session is
    // started.
    assertEquals(HostCommand.LaunchBrowserSession.Error.Failed("Session s1 is already running"),
                 handle(HostCommand.LaunchBrowserSession("s1", WebBrowserId(chrome.id), url)))
    // An id that is not in the browser list yields Cancelled, as if no browser had been chosen.
    assertEquals(HostCommand.LaunchBrowserSession.Error.Cancelled("No browser chosen for session s2"),
                 handle(HostCommand.LaunchBrowserSession("s2", WebBrowserId(UUID.randomUUID()), url)))
  }

  @Test
  fun `terminate stops a session, answers a failing stop with an error and lets a cancellation through`() {
    handle(HostCommand.LaunchBrowserSession("s1", WebBrowserId(chrome.id), "http://localhost/"))
    assertEquals(HostCommand.TerminateBrowserSession.Success, handle(HostCommand.TerminateBrowserSession("s1")))
    // Once s1 is terminated, terminating it again returns an error that names the session.
    assertEquals(HostCommand.TerminateBrowserSession.Error("No session s1"), handle(HostCommand.TerminateBrowserSession("s1")))

    handle(HostCommand.LaunchBrowserSession("s2", WebBrowserId(chrome.id), "http://localhost/"))
    val responses = ArrayList<HostCommand.Response>()
    runBlocking {
      launch {
        cancel() // the request is cancelled while its stop is under way: it must not answer that the stop failed
        responses += project.service<FrontendHostRequestsHandler>().handle(HostCommand.TerminateBrowserSession("s2"))
      }
    }
    // An empty list means handle threw the cancellation instead of returning an Error. A cancelled
    // child does not fail runBlocking, so the test reaches this assert.
    assertEquals(emptyList<HostCommand.Response>(), responses)
  }

  @Test
  fun `available browsers are filtered by family`() {
    // A null family returns every browser, in list order.
    assertEquals(HostCommand.GetAvailableBrowsers.GetAvailableBrowsersResponse(listOf(dto(chrome), dto(firefox))),
                 handle(HostCommand.GetAvailableBrowsers(null)))
    assertEquals(HostCommand.GetAvailableBrowsers.GetAvailableBrowsersResponse(listOf(dto(firefox))),
                 handle(HostCommand.GetAvailableBrowsers(BrowserFamily.FIREFOX)))
  }

  @Test
  fun `browser settings send the list back only when the dialog changed it`() {
    val settings = ShowSettingsUtil.getInstance()
    var onEdt = false
    // The stubbed dialog records whether it ran on the event dispatch thread and reports no
    // change, so the response's browsers is null.
    settings.user = { _, _ -> onEdt = EventQueue.isDispatchThread(); false }
    assertNull(handle(HostCommand.OpenBrowserSettings(null)).let { (it as HostCommand.OpenBrowserSettings.OpenBrowserSettingsResponse).browsers })
    assertTrue(onEdt)

    val safari = WebBrowser(UUID.randomUUID(), "Safari", BrowserFamily.SAFARI, ImageIcon())
    // This stub replaces the list with Chrome and Safari and reports a change; the SAFARI filter
    // then keeps only Safari.
    settings.user = { _, _ -> WebBrowserManager.getInstance().setList(listOf(chrome, safari)); true }
    assertEquals(HostCommand.OpenBrowserSettings.OpenBrowserSettingsResponse(listOf(dto(safari))),
                 handle(HostCommand.OpenBrowserSettings(BrowserFamily.SAFARI)))
  }

  @Test
  fun `a URL opens in the chosen browser, or in the default one when the id is not found`() {
    handle(HostCommand.OpenInBrowser("http://localhost/a", WebBrowserId(firefox.id)))
    // An unknown id falls back to the default browser, which is recorded as a null browser.
    handle(HostCommand.OpenInBrowser("http://localhost/b", WebBrowserId(UUID.randomUUID())))
    // Only the last two recorded opens are compared, and these are the two made here.
    val opened = BrowserLauncher.instance.opened.takeLast(2)
    assertEquals(listOf("http://localhost/a" to firefox, "http://localhost/b" to null), opened.map { it.url to it.browser })
    assertTrue(opened.all { it.project === project })
  }
}
