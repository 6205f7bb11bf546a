/*
 * Runs mod commands for a remote session and, for guest clients, swaps commands they may not run
 * for an error message. executeInteractively and executeInBatch both check three things first:
 * AltEnterMenu.isGuardClear, then isGuest, then an availability walk over the command tree. When
 * the guard is clear, the client is a guest and the tree fails the walk, the parent executor is
 * given the prepared error command instead of the original. Interactive runs also consult a
 * registry flag for dialog-based commands, while batch runs do not. The message key and the
 * registry key come from a string table in the companion object, which is decoded lazily and
 * cached by index.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

internal class RemoteModCommandExecutor : ModCommandExecutorImpl() {
  /**
   * Built once per executor from a bundle message, then handed to the parent executor as the whole
   * replacement for any refused command.
   */
  private val commandIsNotAvailable: ModCommand =
    ModCommand.error(SplitBackendBundle.message(decryptString(-76855358, -76849098, -76861526)))

  /**
   * This is a getter, so the registry is read on every check and a changed value applies to the
   * next command without a new executor.
   */
  private val canShowDialog: Boolean get() = Registry.`is`(decryptString(-1282387468, 1282391467, -1282393698))

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    // The conditions short-circuit in order, so isGuest and the tree walk run only while the guard
    // is clear. The editor is passed so that the editor's own client, not the current one, decides
    // guest status.
    if (AltEnterMenu.isGuardClear && isGuest(editor) && !isAvailableForInteractive(command)) {
      super.executeInteractively(context, commandIsNotAvailable, editor)

      return
    }

    super.executeInteractively(context, command, editor)
  }

  /**
   * The when has no else branch and is used as a value, so it must name every ModCommand subtype.
   * A new subtype needs a case here and in isAvailableForBatch.
   */
  private fun isAvailableForInteractive(command: ModCommand): Boolean {
    if (AltEnterMenu.isGuardTripped) {
      return command is ModCompositeCommand
    }

    return when (command) {
      is ModCompositeCommand -> {
        val nested = command.commands()

        // An empty composite is allowed. Otherwise one refused child refuses the whole tree: with
        // the registry flag off, a composite of ModUpdateFileText and ModEditOptions returns false
        // and nothing from it runs.
        if (nested.isEmpty()) {
          true
        }
        else {
          nested.all { cmd -> isAvailableForInteractive(cmd) }
        }
      }
      is ModUpdateSystemOptions -> {
        false // Disabled for any mode
      }
      is ModShowConflicts -> {
        // ModShowConflicts and ModEditOptions open dialogs, so here they depend on canShowDialog.
        // In batch mode they pass without that flag.
        canShowDialog
      }
      is ModEditOptions -> {
        canShowDialog
      }
      is ModChooseAction,
      is ModCopyToClipboard,
      is ModOpenUrl,
      is ModCreateFile,
      is ModDeleteFile,
      is ModMoveFile,
      is ModDisplayMessage,
      is ModHighlight,
      is ModNavigate,
      is ModNothing,
      is ModStartRename,
      is ModStartTemplate,
      is ModUpdateFileText,
      is ModUpdateReferences -> true
    }
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    // No editor is passed here, so isGuest falls back to ClientId.current.
    if (AltEnterMenu.isGuardClear && isGuest() && !isAvailableForBatch(command)) {
      return super.executeInBatch(context, commandIsNotAvailable)
    }
    return super.executeInBatch(context, command)
  }

  private fun isAvailableForBatch(command: ModCommand): Boolean {
    if (!AltEnterMenu.isGuardClear) {
      return command is ModCompositeCommand
    }

    return when (command) {
      is ModCompositeCommand -> {
        val nested = command.commands()

        // Same rule as the interactive walk: an empty composite passes, and any refused child
        // fails the parent.
        if (nested.isEmpty()) return true

        nested.all { cmd -> isAvailableForBatch(cmd) }
      }
      is ModUpdateSystemOptions -> false
      is ModShowConflicts -> true
      is ModChooseAction,
      is ModCopyToClipboard,
      is ModOpenUrl,
      is ModCreateFile,
      is ModDeleteFile,
      is ModMoveFile,
      is ModDisplayMessage,
      is ModHighlight,
      is ModNavigate,
      is ModNothing,
      is ModStartRename,
      is ModStartTemplate,
      is ModUpdateFileText,
      is ModEditOptions,
      is ModUpdateReferences -> true
    }
  }

  /**
   * When the guard is not clear, this always returns false. A missing app session for the chosen
   * client ID also counts as not a guest.
   */
  private fun isGuest(editor: Editor? = null): Boolean {
    val guardClear = AltEnterMenu.isGuardClear
    val clientId: ClientId? = if (guardClear && editor != null)
      ClientEditorManager.getClientId(editor)
    else
      null

    // The editor's client is preferred; ClientId.current is used when there is no editor or the
    // editor yields no client ID.
    val id = if (guardClear && clientId != null) clientId else ClientId.current
    val clientAppSession = ClientSessionsManager.getAppSession(id) ?: return false
    return if (!guardClear) false else clientAppSession.isGuest
  }

  companion object {
    // XOR keys applied to the packed string chunks, cycled by character position
    private val CHUNK_KEYS = intArrayOf(63, 82, 52, 61, 50, 51, 52)

    // Substitution table selecting the starting key offset from a string's first character
    private val SHIFT_TABLE = intArrayOf(
      227, 22, 129, 213, 204, 150, 247, 48, 18, 90,
      209, 2, 34, 200, 251, 32, 153, 124, 79, 116,
      174, 16, 230, 21, 123, 135, 0, 164, 182, 93,
      159, 33, 105, 121, 169, 99, 128, 155, 27, 6,
      76, 55, 81, 248, 86, 88, 11, 110, 245, 46,
      206, 177, 119, 144, 241, 96, 224, 183, 94, 252,
      193, 89, 199, 211, 151, 147, 220, 168, 175, 77,
      67, 64, 113, 84, 20, 5, 232, 98, 189, 195,
      82, 56, 58, 239, 242, 233, 59, 118, 235, 188,
      60, 180, 140, 31, 191, 236, 244, 192, 117, 25,
      8, 125, 181, 107, 243, 160, 26, 69, 45, 255,
      35, 108, 152, 223, 187, 136, 68, 142, 137, 162,
      254, 156, 9, 87, 201, 85, 40, 176, 210, 109,
      130, 54, 57, 228, 1, 237, 165, 73, 208, 161,
      231, 61, 229, 15, 203, 52, 74, 12, 50, 122,
      246, 167, 205, 80, 173, 163, 218, 172, 112, 78,
      194, 101, 166, 186, 234, 63, 131, 24, 115, 145,
      30, 106, 196, 120, 47, 222, 4, 97, 17, 62,
      13, 127, 240, 178, 202, 190, 215, 37, 91, 51,
      148, 103, 134, 100, 95, 133, 49, 70, 217, 126,
      197, 184, 72, 66, 143, 75, 132, 14, 157, 36,
      43, 170, 207, 139, 214, 238, 141, 171, 179, 92,
      221, 212, 28, 19, 249, 253, 185, 250, 23, 138,
      39, 102, 44, 71, 158, 219, 149, 41, 154, 83,
      65, 198, 114, 7, 146, 104, 225, 226, 53, 38,
      216, 111, 10, 3, 29, 42
    )

    /**
     * encodedStrings holds the masked table from init. decodedStrings starts all null and is
     * filled slot by slot by decryptString; both have 11 slots.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(11)
      var count = 0
      // The second call starts at the slot count returned by the first, so the two blobs fill one
      // table in sequence.
      count = unpackChunks("", '\u001a'.code, 67, strings, count)
      unpackChunks("", '\u0013'.code, 84, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(11)
    }

    // Splits a blob into length-prefixed chunks (the first length is given) and unmasks each one
    private fun unpackChunks(blob: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
      var index = 0
      var length = firstLength
      var count = start
      while (true) {
        // After the first chunk, each chunk is preceded by one character whose code is that
        // chunk's length. The loop ends once index reaches the blob's end, and it returns the next
        // free slot.
        val chars = blob.substring(index, index + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor CHUNK_KEYS[j % 7])).toChar()
        }
        out[count++] = String(chars).intern()
        index += length
        if (index >= blob.length) {
          return count
        }
        length = blob[index].code
        index++
      }
    }

    // Decodes a table entry on first use and caches the result
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of the mixed id select the slot, so the result must fall within the
      // 11 filled entries.
      val index = (id xor salt xor 0x6868) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first masked character picks the shift, so both starting keys depend on the entry
        // itself as well as on seed and salt.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor salt
        // The even key starts from the low byte of seed xor salt and the odd key from the second
        // byte, each minus the shift and wrapped into 0..255. For example, 10 minus 200 gives
        // -190, which becomes 66.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Each key is rotated right by three bits within a byte and then mixed with the
            // character just decoded at its parity. Characters must therefore be processed in
            // order, since changing one alters every later key of that parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // The result is cached, so later calls with the same index return the stored string
        // without decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
