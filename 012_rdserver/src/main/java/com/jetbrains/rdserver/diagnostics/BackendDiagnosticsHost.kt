package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.util.progress.ProgressReporter
import com.jetbrains.codeWithMe.model.diagnosticsModel
import com.jetbrains.codeWithMe.model.fileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rdserver.core.protocol
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CancellationException

/** Asks a client for its logs. */
class BackendDiagnosticsHost(private val session: ClientAppSession) {
  /** The client's announcement of its log archive, or null when it has none to send. */
  suspend fun getLog(): FileTransmissionRequest? = session.protocol.diagnosticsModel.requestLogs.startSuspending(Unit)

  companion object {
    fun getInstance(session: ClientAppSession): BackendDiagnosticsHost = session.service()
  }
}

/** Sends files to a client. */
class BackendFileTransmissionHost(private val session: ClientAppSession) {
  /**
   * Reads the whole file into memory and fires it on the common pool; the future completes once
   * fire returns.
   */
  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> =
    CompletableFuture.supplyAsync { session.protocol.fileTransmissionModel.sendFile.fire(request to file.readBytes()) }
}

fun ClientAppSession.transmissionHost(): BackendFileTransmissionHost = service()

/** Downloads the file that the client announced with [request] into a temporary file named after the client. */
suspend fun ClientAppSession.sendLogFile(request: FileTransmissionRequest, clientName: String): File {
  val content = protocol.fileTransmissionModel.downloadFile.startSuspending(request)
  // The temporary file is deleted on exit; sanitizing keeps path characters in a client name out
  // of the file name.
  return FileUtil.createTempFile(FileUtil.sanitizeFileName(clientName), ".zip", true).apply { writeBytes(content) }
}

/** The client's logs with its name, or, when they could not be had, the error instead. */
suspend fun ClientAppSession.sessionLogs(progressReporter: ProgressReporter): Triple<File?, String, String?> =
  try {
    Triple(getLogsFromClient(this), name, null)
  }
  catch (e: CancellationException) {
    throw e
  }
  catch (e: Exception) {
    Triple(null, name, e.message ?: e.toString())
  }
  finally {
    // In finally, so progress advances for failures and cancellations as well.
    progressReporter.done.incrementAndGet()
  }
