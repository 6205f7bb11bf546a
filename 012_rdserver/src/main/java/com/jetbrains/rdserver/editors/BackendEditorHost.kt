package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import com.intellij.util.application
import java.util.concurrent.ConcurrentHashMap

/** Keeps an editor's carets and selection in step with a client's text control. */
interface EditorSynchronizer {
  val editor: Editor

  fun sendInitialCaretState()
}

/** The editors that a client's text controls show (their states are sent by `getEditorStates`). */
class BackendEditorHost(private val session: ClientAppSession) {
  private val synchronizers = ConcurrentHashMap<TextControlId, EditorSynchronizer>()

  fun tryGetSynchronizer(id: TextControlId): EditorSynchronizer? = synchronizers[id]

  companion object {
    fun getInstance(session: ClientAppSession): BackendEditorHost = session.service()

    /** The text control that shows [editor] to the client of [session], if it has one. */
    fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? =
      getInstance(session).synchronizers.entries.firstOrNull { it.value.editor == editor }?.key
  }
}

/** The text control that shows this editor to the current client, if it has one. */
fun Editor.getTextControlId(): TextControlId? =
  BackendEditorHost.textControlIdForSession(this, ClientSessionsUtil.getCurrentSession(application))
