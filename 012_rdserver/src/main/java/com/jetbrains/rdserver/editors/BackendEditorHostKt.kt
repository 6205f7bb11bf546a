/*
 * Builds a patch that carries the initial text and caret state of a client session's requested
 * text controls, then schedules markup recovery for them on the UI thread. It opens an
 * accumulating patch-engine session and asks each document synchronizer to send its initial text
 * change and each editor synchronizer to send its caret state. It builds the patch, and if no
 * patch was active beforehand, it closes any sessions still left active. A later UI task gathers
 * the affected documents and editors and asks their markup contributors to recover state. Log
 * texts come from a string table whose entries are decoded on first use and cached by slot.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ArgPacker
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdPatch
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.requests.PatchEngine
import com.jetbrains.rdserver.daemon.BackendMarkupHost
import com.jetbrains.rdserver.document.toSynchronizerOrNull
import com.jetbrains.rdserver.requests.engine

import java.lang.reflect.InvocationTargetException

// Per-position mask used while unpacking the string table
private val STRING_TABLE_MASK = intArrayOf(100, 26, 57, 99, 72, 69, 125)

// Key shift chosen by the first character of each table entry
private val STRING_KEY_SHIFTS = intArrayOf(
    113, 202, 133, 143, 98, 80, 147, 8, 64, 23,
    134, 31, 123, 106, 101, 49, 233, 243, 224, 238,
    47, 219, 159, 29, 148, 89, 173, 166, 194, 112,
    96, 85, 156, 225, 38, 111, 220, 154, 149, 102,
    77, 40, 118, 239, 176, 200, 254, 198, 76, 214,
    44, 27, 91, 58, 109, 217, 211, 237, 53, 45,
    43, 187, 141, 165, 115, 4, 124, 105, 59, 138,
    130, 52, 1, 216, 197, 56, 204, 125, 181, 250,
    122, 104, 18, 251, 161, 135, 114, 120, 6, 221,
    137, 246, 189, 69, 167, 17, 95, 2, 107, 33,
    178, 230, 46, 3, 100, 110, 78, 57, 180, 129,
    172, 162, 175, 36, 192, 152, 235, 195, 0, 155,
    226, 210, 48, 119, 253, 136, 164, 99, 142, 11,
    82, 65, 41, 170, 241, 117, 97, 15, 232, 61,
    39, 145, 218, 203, 207, 30, 163, 55, 132, 191,
    70, 160, 32, 144, 87, 108, 190, 25, 90, 12,
    126, 213, 212, 5, 229, 34, 121, 223, 24, 249,
    168, 209, 151, 150, 169, 139, 236, 50, 208, 171,
    9, 222, 228, 21, 60, 231, 62, 54, 51, 242,
    37, 13, 188, 146, 199, 68, 201, 227, 206, 66,
    179, 182, 92, 63, 67, 186, 14, 177, 193, 79,
    75, 234, 81, 128, 74, 140, 215, 88, 240, 83,
    72, 42, 103, 22, 26, 131, 35, 10, 19, 84,
    205, 245, 116, 185, 16, 255, 247, 20, 184, 157,
    7, 86, 93, 94, 244, 28, 153, 73, 196, 71,
    183, 174, 248, 127, 252, 158
)

/**
 * Filled once when the file's static state is initialised; decryptString reads entries from it by
 * slot.
 */
private val encryptedStrings: Array<String?> = decodeStringTable()
/**
 * Holds decoded results in slots matching the 17-entry table, so each slot is decoded at most once
 * and then reused.
 */
private val decryptedStrings = arrayOfNulls<String>(17)

internal val LOG: Logger = Logger.getInstance(BackendEditorHost::class.java)

/**
 * Expects a non-empty id list, which is checked only when assertions are enabled; any failure is
 * logged as a warning and rethrown to the caller.
 */
internal suspend fun getEditorStates(session: ClientAppSession, ids: List<TextControlId>): RdPatch {
    // The low 32 bits feed every decryptString call, while the full long goes to resolveMethod.
    val key = 81568821818307L
    assert(ids.isNotEmpty()) { decryptString(1197062310 - 4580, -1197062310 - -7436, key.toInt()) }
    LOG.warn(decryptString(1197062310 - 4579, -1197062310 - 15206, key.toInt()) + session.clientId +
             decryptString(1197062310 - 4582, 1197062310 - 483, key.toInt()) + ids)
    val patch = try {
        val instance = BackendEditorHost.getInstance(session)
        val engine = session.engine
        val sessionName = decryptString(1197062310 - 4581, 1197062310 + 3082, key.toInt())
        engine.softAssertThereIsNoActivePatch(decryptString(1197062310 - 4576, 1197062310 + 17455, key.toInt()))
        // Recorded before the session opens, so cleanup below closes only sessions this call left
        // active and never a patch that was already in progress.
        val hadActivePatch = engine.hasActivePatch
        val result = try {
            // use closes the token whether the block returns or throws; the block's value, the
            // built patch, becomes result.
            engine.openAccumulatingSession(false, sessionName).use { token ->
                // The logger class is resolved reflectively
                val lookupArguments = ArgPacker.emptyArguments()
                val lookupMethod = ArgPacker.resolveMethod(3493385388665089677L, key)
                val lookup = try {
                    lookupMethod.invoke(null, *lookupArguments)
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflective wrapper so callers see the invoked method's own
                    // exception.
                    throw e.targetException
                }
                val classArguments = ArgPacker.emptyArguments()
                val classMethod = ArgPacker.resolveMethod(3460619131913265606L, key)
                val loggerClass = try {
                    classMethod.invoke(lookup, *classArguments) as Class<*>
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                val logger = Logger.getInstance(loggerClass)
                // A failure on one id stops the loop, but it is only logged, so the patch is still
                // built from whatever was accumulated before it.
                runCatching {
                    with(token.session.changeScope) {
                        for (id in ids) {
                            val documentId = id.documentId
                            // An id without a document synchronizer is skipped entirely, including
                            // its caret state.
                            val syn = documentId.toSynchronizerOrNull(session) ?: continue
                            (syn as? PatchEngineDocumentSynchronizer)?.sendInitialTextChange()
                            instance.tryGetSynchronizer(id)?.sendInitialCaretState()
                        }
                    }
                }.getOrLogException(logger)
                token.session.buildPatchAndClear()
            }
        } catch (e: Throwable) {
            // Close any session that was left open by the accumulating session
            if (!hadActivePatch && engine.hasActivePatch) {
                Logger.getInstance(PatchEngine::class.java)
                    .error(decryptString(1197062310 - 4571, -1197062310 - -3589, key.toInt()))
                while (engine.hasActivePatch) {
                    engine.closeCurrentSession(decryptString(1197062310 - 4574, -1197062310 - -13381, key.toInt()) + sessionName)
                }
            }
            throw e
        }
        // On the success path the same check applies, so leftover sessions are cleared before the
        // patch is returned.
        if (!hadActivePatch && engine.hasActivePatch) {
            Logger.getInstance(PatchEngine::class.java)
                .error(decryptString(1197062310 - 4577, -1197062310 - -1974, key.toInt()))
            while (engine.hasActivePatch) {
                engine.closeCurrentSession(decryptString(1197062310 - 4572, -1197062310 - 15172, key.toInt()) + sessionName)
            }
        }
        // The task runs later, and the session may already be disposed by then, so it returns
        // without touching markup.
        application.invokeLater {
            if (session.isDisposed) return@invokeLater
            // Sets remove duplicates, so a document or editor shared by several ids recovers
            // markup only once per pass.
            val toApplyDocuments = HashSet<Document>()
            val toApplyEditors = HashSet<Editor>()
            for (id in ids) {
                val doc = id.documentId
                val synchronizer = doc.toSynchronizerOrNull(session) ?: continue
                toApplyDocuments += synchronizer.document
                val editor = instance.tryGetSynchronizer(id)?.editor ?: continue
                toApplyEditors += editor
            }

            val rdDaemonHost = BackendMarkupHost.getInstance(session)
            // Each document is recovered once for every project session, because contributors are
            // looked up per project; editors need no project.
            toApplyDocuments.forEach {
                for (projectSession in session.projectSessions) {
                    val contributor = rdDaemonHost.getContributor(it, projectSession.project)
                    contributor?.recoverMarkupState()
                }
            }

            toApplyEditors.forEach {
                rdDaemonHost.getContributor(it)?.recoverMarkupState()
            }
        }
        result
    } catch (e: Throwable) {
        // Only the failure is logged here; the original exception is rethrown unchanged.
        LOG.warn(decryptString(1197062310 - 4568, 1197062310 + 7939, key.toInt()))
        throw e
    }
    LOG.warn(decryptString(1197062310 - 4573, 1197062310 - 11621, key.toInt()))
    return patch
}

// Unpacks both blobs of the string table; every chunk after the first is prefixed by its length
private fun decodeStringTable(): Array<String?> {
    // Both blobs write into one 17-slot array, and the second starts at the index the first
    // returned.
    val table = arrayOfNulls<String>(17)
    val next = decodeBlob("", 27, 126, table, 0)
    decodeBlob("", 13, 111, table, next)
    return table
}

/**
 * Each chunk's chars are XORed with blobKey combined with a mask that cycles every 7 positions,
 * and the char after a chunk gives the next chunk's length. For example, a first chunk of 27
 * occupies positions 0–26, position 27 holds the next length, and the next chunk starts at 28. The
 * function returns the next free table index.
 */
private fun decodeBlob(blob: String, firstLength: Int, blobKey: Int, table: Array<String?>, start: Int): Int {
    var index = start
    var position = 0
    var length = firstLength
    while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
            chars[i] = (chars[i].code xor (blobKey xor STRING_TABLE_MASK[i % 7])).toChar()
        }
        table[index++] = String(chars).intern()
        position += length
        // Ending exactly at the blob's end stops decoding, so a trailing length char is never
        // read.
        if (position >= blob.length) {
            return index
        }
        length = blob[position].code
        position++
    }
}

private fun decryptString(index: Int, salt: Int, key: Int): String {
    // Only the low 16 bits are kept, so the slot is derived from index, key and the constant
    // alone.
    val slot = (index xor key xor 0xffff9501.toInt()) and 0xffff
    if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first char's low byte picks the shift from the 256-entry table.
        val shift = STRING_KEY_SHIFTS[chars[0].code and 0xff]
        val mixed = salt xor key
        // The low byte of salt xor key keys even positions, and the next byte keys odd positions;
        // each has the shift subtracted and is wrapped into 0..255, for example 10 minus 30 gives
        // -20 and then 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        for (i in chars.indices) {
            if (i % 2 == 0) {
                chars[i] = (chars[i].code xor evenKey).toChar()
                // The key is rotated right by 3 within 8 bits and XORed with the just-decoded
                // char, so each later char depends on earlier plaintext; for example, a key of 1
                // rotates to 32.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
            } else {
                chars[i] = (chars[i].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
        }
        // Interning and caching mean later calls for the same slot return the same instance
        // without decoding again.
        decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
}
