// Stand-in for the host IDE platform's document synchronizers: what keeps a document in step with a
// client's copy; the patch-engine kind sends the document's whole text first.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document

interface DocumentSynchronizer {
  val document: Document
}

interface PatchEngineDocumentSynchronizer : DocumentSynchronizer {
  fun sendInitialTextChange()
}
