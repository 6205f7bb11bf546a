package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.UUID

/** A client's reference to a port-forwarding suggestion. */
data class SuggestionTimestampModel(val suggestionId: UUID)

data class RdFindUsage(val path: String, val line: Int, val column: Int, val lineText: String)

/** A find in project that a client started: what to find, and the usages found until [finished]. */
class RdFindInProjectSession(val stringToFind: String, val isCaseSensitive: Boolean) {
  /**
   * Usages arrive one at a time as they are found. finished turns true after the last one, so a
   * client waits for it rather than for a count.
   */
  val usages = Signal<RdFindUsage>()
  val finished = Property(false)
}

class FindInProjectModel {
  /**
   * Fired once for each find a client starts, each time with a new session.
   */
  val startSession = Signal<RdFindInProjectSession>()
}

/**
 * getOrCreateExtension creates the model on first use and hands back the same one afterwards, so
 * every caller shares it.
 */
val Solution.findInProjectModel: FindInProjectModel
  get() = getOrCreateExtension(FindInProjectModel::class) { FindInProjectModel() }

data class FingerprintsData(val fingerprints: List<String>)

/** A log archive sent to a client: its name and transmission id. */
data class LogFileData(val name: String, val uuid: UUID)

/** Files between the backend and a client: the backend sends, or asks the client for a file it announced. */
class FileTransmissionModel {
  /**
   * The request and the file's bytes travel together in one fire.
   */
  val sendFile = Signal<Pair<FileTransmissionRequest, ByteArray>>()
  /**
   * The name is the call's id on the wire, so both sides must use the same one.
   */
  val downloadFile = RdCall<FileTransmissionRequest, ByteArray>("downloadFile")
}

val IProtocol.fileTransmissionModel: FileTransmissionModel
  get() = getOrCreateExtension(FileTransmissionModel::class) { FileTransmissionModel() }

/** The backend asks a client to pack its logs; the client answers with the file it will transmit, or null. */
class DiagnosticsModel {
  /**
   * A null answer means the client has no file to transmit.
   */
  val requestLogs = RdCall<Unit, FileTransmissionRequest?>("requestLogs")
}

val IProtocol.diagnosticsModel: DiagnosticsModel
  get() = getOrCreateExtension(DiagnosticsModel::class) { DiagnosticsModel() }
