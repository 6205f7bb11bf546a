// Stand-in for the rd framework's generated models of browser queries, file transmission, document
// patches and text controls.
package com.jetbrains.rd.ide.model

import java.util.UUID

data class RdCefFrame(val identifier: String, val url: String, val name: String, val isMain: Boolean)

data class RdCefQuery(val queryId: Long, val request: String, val persistent: Boolean, val frame: RdCefFrame)

sealed class RdCefQueryResponse

data class RdCefQuerySuccess(val response: String) : RdCefQueryResponse()

data class RdCefQueryFailure(val errorCode: Int, val errorMessage: String?) : RdCefQueryResponse()

data class FileTransmissionRequest(val name: String, val uuid: UUID)

data class RdPatch(val changes: List<Any>)

data class RdDocumentId(val value: String)

data class TextControlId(val documentId: RdDocumentId, val editorId: String)
