/*
 * Forwards the project's command and undo lifecycle to the patch engine of every remote client
 * session as RdCmdItem patches. commandStarted opens an accumulating engine session per remote
 * client and pushes a start descriptor. undoableActionAdded adds action updates, but only to
 * sessions whose engine already has a session open. commandFinished pushes update and finish
 * descriptors, then closes the engine session. Markup flushing for a client stays suppressed from
 * the start until its accumulated session completes. The companion decodes the string constants
 * from its tables on first use and caches each one.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.ChangeReason
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {

  /**
   * Ignores commands from other projects and commands issued while a backend-first undo or redo is
   * running. A missing command name adds nothing to the session and descriptor names.
   */
  override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    val commandName = CommandProcessor.getInstance().currentCommandName ?: ""
    withStartSession(decryptString(1743654103, -1743679379, 11083566918083L.toInt()) + commandName) { session ->
      val rdProjectId = project.getOrCreateRdProjectId()
      // A command started inside an undo-transparent action is tagged with RdTrnspGroupId. Any
      // other command starts with no group, which commandFinished may supply later.
      val groupId = if (CommandProcessor.getInstance().isUndoTransparentActionInProgress)
        RdTrnspGroupId()
      else
        null
      val rdCmd = RdPatchCmdDescriptorStart(decryptString(393505003, -393487403, 75200188894711L.toInt()) + commandName,
                                            groupId, rdProjectId)

      session.pushChange(RdCmdItem(rdCmd))
    }
  }

  /**
   * Pushes into a client only if that client's engine already has an open session
   * (withSession(false)). A null affectedDocuments passes null ids through. If there are documents
   * but none of them maps to a file id, nothing is sent; for example, two documents that are not
   * bound to the client give an empty list and are skipped.
   */
  override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    withSession(false) { session ->
      val rdIds = action.affectedDocuments?.mapNotNull {
        getFileId(session, it)
      }?.toList()

      if (rdIds != null && rdIds.isEmpty()) return@withSession

      val undoSpy = RdPatchUndoableActionUpdate(type.toString(), rdIds, action.isGlobal, project.getOrCreateRdProjectId())
      session.pushChange(RdCmdItem(undoSpy))
    }
  }

  /**
   * The close-session name uses the processor's current command name, while the descriptor uses
   * the commandName passed to this method. Update and finish are pushed before the engine session
   * is closed, so both land in the same session.
   */
  override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
    if (this.project != project) return
    if (isUndoRedoBackendFirstInProgress()) return

    val currentCommandName = CommandProcessor.getInstance().currentCommandName
    withCloseSession(decryptString(672526335, 672499975, 37099254991596L.toInt()) + currentCommandName) { session ->
      val finished = RdPatchCmdDescriptorUpdate(decryptString(1988096440, -1988088379, 87409186329762L.toInt()) + commandName,
                                                getGroupId(session, commandGroupId, isTransparent), project.getOrCreateRdProjectId())
      session.pushChange(RdCmdItem(finished))

      val finish = RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId())
      session.pushChange(RdCmdItem(finish))
    }
  }

  override fun commandMergerFlushed(project: Project?) {}

  /**
   * Runs only when backend-first undo is supported and the request did not come from the frontend.
   * A null editor is still sent with a null control id. A non-text editor, or a text editor
   * without a control id, stops the call.
   */
  override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
    if (this.project != project) return

    if (!isBackendFirstUndoSupported()) return
    if (undoManager().isFrontendRequestProcessing) return

    val id = (editor as? TextEditor)?.editor?.getTextControlId()
    if (editor != null && id == null) return

    val rdProjectId = project.getOrCreateRdProjectId()
    // The start and finish items are pushed into a fresh session, and that session is closed at
    // once by the following call. That call's action is empty; it only closes the session.
    withStartSession(decryptString(-1308548517, -1308531773, 111790717306699L.toInt())) { session ->
      session.pushChange(RdCmdItem(RdPatchCmdDescriptorStart("", RdUndoGroupId(id, isUndo), rdProjectId)))
      session.pushChange(RdCmdItem(RdPatchCmdDescriptorFinish(rdProjectId)))
    }
    withCloseSession(decryptString(-1308548518, 1308528477, 111790717306699L.toInt())) {}
  }

  private fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? = undoManager().getFileId(session, docRef)

  /**
   * Order matters: the transparent flag wins over any group id. The edit and delete groups are
   * matched by identity. A DocCommandGroupId yields no group. A Document maps to its bound file,
   * or to null if it has no file or the file is not bound to the session.
   */
  private fun getGroupId(session: ClientAppSession, commandGroupId: Any?, isTransparent: Boolean): RdCmdGroupId? = when {
    isTransparent -> RdTrnspGroupId()
    commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> RdEdtGroupId()
    commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> RdDelGroupId()
    commandGroupId is DocCommandGroupId -> null
    commandGroupId is String -> RdStringGroupId(commandGroupId)
    commandGroupId is Int -> RdIntGroupId(commandGroupId)
    commandGroupId is Document -> getDocumentGroupId(session, commandGroupId)
    else -> null
  }

  private fun getDocumentGroupId(session: ClientAppSession, document: Document): RdDocGroupId? {
    val file = FileDocumentManager.getInstance().getFile(document) ?: return null
    val fileId = file.bind(session) ?: return null

    return RdDocGroupId(fileId)
  }

  /**
   * Runs the action for every remote session, whether or not an engine session is already open.
   */
  private fun withStartSession(name: String, action: (ClientAppSession) -> Unit) {
    withSession(true) { session ->
      val clientId = session.clientId
      val operationDetails = decryptString(-277188286, 277193728, 3839977968730L.toInt()) + name +
                             decryptString(-277188285, 277200639, 3839977968730L.toInt()) + clientId

      // CoroutineStart.UNDISPATCHED starts the block in the calling thread and keeps running there
      // until its first suspension. As a result, the action can run before withStartSession
      // returns.
      BackendPatchEngineHost.getInstance(session).scope.launch(Dispatchers.EDT + ClientId.coroutineContext(), CoroutineStart.UNDISPATCHED) {
        val engine = session.getEngine()
        val token = engine.openAccumulatingSession(true, operationDetails, ChangeReason.UNDO_SPY_COMMAND,
                                                   CommandProcessor.getInstance().currentCommand?.javaClass, session)

        action(session)

        // markup flushing stays suppressed until the accumulated session completes
        val definition = LifetimeDefinition()
        try {
          // The suppressor is tied to the lifetime of the definition.
          BackendMarkupSuppressors.getInstance(session).globalSuppressor.suppress(definition.lifetime, operationDetails)

          token.session.awaitCompleted()
        }
        finally {
          // Terminating the definition ends the suppression even if the wait throws or is
          // cancelled.
          definition.terminate()
        }
      }
    }
  }

  private fun withCloseSession(name: String, action: (ClientAppSession) -> Unit) {
    // The action runs before closeCurrentSession, because withSession(false) only reaches clients
    // whose engine still has an open session.
    withSession { session ->
      action(session)
      val engine = session.getEngine()
      val clientId = session.clientId
      engine.closeCurrentSession(decryptString(-840382932, 840377135, 58103157973802L.toInt()) + name +
                                 decryptString(-840382931, 840391544, 58103157973802L.toInt()) + clientId)
    }
  }

  private fun withSession(isStart: Boolean = false, action: (ClientAppSession) -> Unit) {
    ClientSessionsUtil.forEachSession(getApplication(), ClientKind.REMOTE) { session: ClientAppSession ->
      // a non-start action only runs while the engine has an open session
      if (isStart) {
        action(session)
      }
      else {
        val engine = session.getEngine()
        // Requires the engine to be an RdPatchEngine; any other engine throws ClassCastException.
        if ((engine as RdPatchEngine).currentSession != null) {
          action(session)
        }
      }
    }
  }

  /**
   * Adds the item to the engine's current change scope, so a session is expected to be open in
   * that engine.
   */
  private fun ClientAppSession.pushChange(rdPatchItem: RdPatchItem) {
    getEngine().currentChangeScope.pushChange(rdPatchItem)
  }

  private fun isBackendFirstUndoSupported(): Boolean = false

  /**
   * Requires the project's UndoManager to be a BackendUndoManager; any other type throws
   * ClassCastException.
   */
  private fun undoManager(): BackendUndoManager = UndoManager.getInstance(project) as BackendUndoManager

  /**
   * True only when backend-first undo is supported and the undo manager reports an undo or redo in
   * progress.
   */
  private fun isUndoRedoBackendFirstInProgress(): Boolean = when {
    !isBackendFirstUndoSupported() -> false
    undoManager().isUndoInProgress -> true
    undoManager().isRedoInProgress -> true
    else -> false
  }

  companion object {
    private val CHUNK_MASK = intArrayOf(97, 73, 114, 35, 33, 110, 34)

    private val KEY_TABLE = intArrayOf(
      208, 248, 130, 141, 209, 139, 70, 8, 102, 160,
      253, 98, 7, 196, 132, 134, 254, 43, 245, 178,
      56, 127, 39, 103, 79, 77, 45, 176, 1, 21,
      202, 184, 57, 86, 55, 168, 190, 193, 124, 138,
      154, 80, 37, 101, 230, 31, 120, 200, 114, 161,
      159, 212, 169, 234, 221, 128, 75, 91, 89, 22,
      76, 65, 207, 18, 32, 243, 119, 233, 198, 27,
      195, 247, 238, 30, 231, 165, 147, 228, 121, 239,
      61, 170, 50, 11, 3, 33, 41, 150, 14, 10,
      94, 105, 181, 54, 149, 38, 252, 167, 84, 104,
      96, 118, 25, 151, 117, 83, 241, 97, 172, 183,
      133, 17, 85, 222, 218, 225, 52, 19, 107, 74,
      191, 158, 163, 108, 72, 226, 111, 227, 78, 250,
      125, 215, 82, 49, 146, 48, 174, 116, 20, 9,
      162, 240, 137, 155, 123, 90, 81, 220, 69, 122,
      60, 211, 216, 153, 126, 205, 180, 23, 232, 199,
      53, 6, 244, 255, 34, 59, 112, 0, 136, 249,
      164, 100, 24, 40, 188, 204, 110, 201, 68, 58,
      213, 185, 135, 223, 177, 251, 194, 145, 179, 99,
      131, 152, 44, 236, 206, 166, 235, 109, 237, 62,
      46, 106, 36, 173, 92, 2, 64, 157, 189, 42,
      26, 175, 187, 219, 224, 144, 203, 35, 29, 242,
      142, 51, 210, 214, 71, 4, 143, 229, 182, 148,
      28, 88, 16, 197, 67, 113, 93, 66, 217, 15,
      87, 13, 140, 186, 156, 171, 73, 129, 47, 12,
      63, 192, 95, 246, 5, 115
    )

    /**
     * Holds 20 encoded slots that are filled by the init block.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Per-slot cache of decoded strings, indexed like encryptedStrings.
     */
    private val decryptedStrings: Array<String?>
    private val BACKEND_COMMAND_PREFIX: String

    /**
     * Each chunk is decoded by XOR-ing every char with passKey combined with CHUNK_MASK, cycling
     * the mask by index mod 7. The char right after a chunk gives the length of the next chunk.
     * When the data runs out, a second pass runs with its own data, first length and key; the loop
     * stops after that pass.
     */
    init {
      val strings = arrayOfNulls<String>(20)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 7
      var position = -1
      var passKey = 105
      var secondPass = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (passKey xor CHUNK_MASK[index % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        if (secondPass) break
        secondPass = true
        data = ""
        dataLength = data.length
        chunkLength = 80
        position = -1
        passKey = 35
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(20)
      // Assigned last, because decryptString reads both arrays.
      BACKEND_COMMAND_PREFIX = decryptString(-1493588393, -1493589969, 105163767808850L.toInt())
    }

    // decodes an obfuscated string constant and caches it per slot
    private fun decryptString(slotKey: Int, cipherKey: Int, classKey: Int): String {
      // The slot is the low 16 bits of the XOR of both keys with 0xa516, and it must fall within
      // 0..19.
      val slot = (slotKey xor classKey xor 0xa516) and 0xffff
      decryptedStrings[slot]?.let { return it }

      val chars = encryptedStrings[slot]!!.toCharArray()
      // The seed comes from KEY_TABLE, indexed by the low byte of the first encoded char.
      val seed = KEY_TABLE[chars[0].code and 0xff]
      val keys = cipherKey xor classKey
      // The low byte of keys, minus the seed, keyed modulo 256, seeds the even positions; the next
      // byte seeds the odd positions. For example, keys 0x1234 with seed 0x20 gives evenKey 0x14
      // and oddKey 0x12 - 0x20 + 256 = 242.
      var evenKey = (keys and 0xff) - seed
      if (evenKey < 0) evenKey += 256
      var oddKey = ((keys and 0xffff) ushr 8) - seed
      if (oddKey < 0) oddKey += 256
      for (index in chars.indices) {
        if (index % 2 == 0) {
          chars[index] = (chars[index].code xor evenKey).toChar()
          // This rotates the 8-bit key right by 3 and XORs in the just-decoded char, so each later
          // key depends on the text decoded so far.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
        }
        else {
          chars[index] = (chars[index].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
        }
      }
      // The decoded string is stored in the cache, so later calls for the same slot skip decoding.
      val decoded = String(chars).intern()
      decryptedStrings[slot] = decoded
      return decoded
    }
  }
}
