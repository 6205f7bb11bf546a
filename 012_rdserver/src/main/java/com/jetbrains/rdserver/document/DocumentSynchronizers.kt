package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import com.jetbrains.rd.ide.model.RdDocumentId
import java.util.concurrent.ConcurrentHashMap

/** The synchronizers of the documents a client has open, by their protocol ids. */
class BackendDocumentSynchronizers {
  val synchronizers = ConcurrentHashMap<RdDocumentId, DocumentSynchronizer>()
}

/**
 * Null when this client has no open document with the id; each session has its own map, so ids of
 * other clients are not found.
 */
fun RdDocumentId.toSynchronizerOrNull(session: ClientAppSession): DocumentSynchronizer? =
  session.service<BackendDocumentSynchronizers>().synchronizers[this]
