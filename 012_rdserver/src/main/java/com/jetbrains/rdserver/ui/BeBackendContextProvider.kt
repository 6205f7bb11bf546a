package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopupPosition
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rdserver.editors.BackendEditorHost

object BeBackendContextProvider {
  /** Where the client of [session] shows what is placed at [point]: in the text control of an editor it shows, if any. */
  fun getPointContext(session: ClientAppSession, point: RelativePoint, position: BePopupPosition?): BePopupPositionContext? {
    // Only points inside an editor's text area give a context. Any other component gives null, so
    // the popup has no text-control anchor.
    val editor = (point.originalComponent as? EditorComponentImpl)?.editor ?: return null
    // Null when the client of this session does not show that editor.
    val textControlId = BackendEditorHost.textControlIdForSession(editor, session) ?: return null
    return BePopupPositionEditorContext(textControlId, position)
  }
}
