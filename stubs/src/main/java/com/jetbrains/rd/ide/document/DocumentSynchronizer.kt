// Stand-in for the host IDE platform's document synchronizers: what keeps a document in step with a
// client's copy; the patch-engine kind sends the document's whole text first.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.requests.PatchEngine

interface DocumentSynchronizer {
  val document: Document
}

class PatchEngineDocumentSynchronizer(override val document: Document, private val engine: PatchEngine) : DocumentSynchronizer {
  fun sendInitialTextChange() = engine.pushChange("text:${document.text}")
}
