package com.jetbrains.thinclient.quickDoc

import com.intellij.lang.documentation.ide.IdeDocumentationTargetProvider
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.platform.backend.documentation.DocumentationTarget
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.editors.textControlId

/** Quick documentation in the frontend's editors comes from the backend (the project's documentation target provider). */
internal class ThinClientEditorDocumentationTargetProvider(val project: Project) : IdeDocumentationTargetProvider {
  private var current: LifetimeDefinition? = null

  /** A lifetime for a new documentation session; the previous one ends. */
  fun getNextLifetime(): Lifetime = synchronized(this) {
    // The previous lifetime ends first; the lock keeps two callers from both getting a live one.
    current?.terminate()
    LifetimeDefinition().also { current = it }
  }

  override fun documentationTargets(editor: Editor, offset: Int): List<DocumentationTarget> {
    // An editor without a text control id gets no documentation target here.
    val editorId = editor.textControlId ?: return emptyList()
    return listOf(ThinClientDocumentationTarget(this, editorId, offset))
  }
}
