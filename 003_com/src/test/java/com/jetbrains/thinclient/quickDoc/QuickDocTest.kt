/*
 * Checks that quick documentation in an editor bound to a backend text control comes from the
 * backend. The test sets the handler of startQuickDocSession on the solution's model; the handler
 * records each request and answers with a session that holds HTML, a location and a link handler.
 * The test then checks an unbound editor, a bound one, a link and a negative offset.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.lang.documentation.ide.IdeDocumentationTargetProvider
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.platform.backend.documentation.DocumentationResult
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.QuickDocElementInfo
import com.jetbrains.rd.ide.model.QuickDocSession
import com.jetbrains.rd.ide.model.RdDocumentId
import com.jetbrains.rd.ide.model.SessionRequest
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.quickDocHostModel
import com.jetbrains.rdclient.client.FrontendAppSession
import com.jetbrains.rdclient.client.FrontendProjectSession
import com.jetbrains.rdclient.editors.bindTextControl
import host.Host
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class QuickDocTest {
  /**
   * Each call makes a new editor that is not bound to any text control.
   */
  private fun editor(): Editor = EditorFactory.getInstance().createEditor(DocumentImpl("fun main() {}", false), null)

  private fun html(result: DocumentationResult?): String? =
    runBlocking { (result as DocumentationResult.AsyncDocumentation).supplier()?.html }

  @Test
  fun `quick documentation at an editor's offset is the backend's, and its links resolve there`(@TempDir dir: File) {
    val project = Host.openProject(dir)
    val session = FrontendAppSession(Protocol("backend"))
    val solution = Solution("project")
    // The object is not kept; only its construction matters here.
    FrontendProjectSession(session, project, solution)
    val editorId = TextControlId(RdDocumentId("Main.kt"), "editor-1")
    val editor = editor().also { it.bindTextControl(editorId) }
    val asked = ArrayList<SessionRequest>()
    solution.quickDocHostModel.startQuickDocSession.set { _, request ->
      asked += request
      // A negative offset gets no session; any other offset gets one with bold HTML and the
      // location Main.kt.
      val docSession = if (request.offset < 0) null else QuickDocSession(QuickDocElementInfo("<b>main</b>", "Main.kt", null))
      docSession?.fetchInfoByLink?.set { _, url -> RdTask<QuickDocElementInfo?>().apply { set(QuickDocElementInfo("<i>$url</i>", null, null)) } }
      // The task is completed before it is returned, so callers need not wait for it.
      RdTask<QuickDocSession?>().apply { set(docSession) }
    }
    try {
      val provider = project.service<IdeDocumentationTargetProvider>()
      // An editor without a bound text control gives no targets; the later check on asked shows
      // the handler was not called for it.
      assertEquals(emptyList<Any>(), provider.documentationTargets(editor(), 3))

      val target = provider.documentationTargets(editor, 42).single() as ThinClientDocumentationTarget
      assertEquals("<b>main</b>", html(target.computeDocumentation()))
      // Only the bound editor's request, at offset 42, reached the handler.
      assertEquals(listOf(SessionRequest(editorId, 42)), asked)
      assertEquals("Main.kt", target.computePresentation().locationText)

      val linked = runBlocking { target.resolveLink("psi_element://Other") }!!.target
      assertEquals("<i>psi_element://Other</i>", html(linked.computeDocumentation()))

      // A null session still gives one target, and its documentation is null.
      assertNull(html(provider.documentationTargets(editor, -1).single().computeDocumentation()))
    }
    finally {
      session.dispose()
    }
  }
}
