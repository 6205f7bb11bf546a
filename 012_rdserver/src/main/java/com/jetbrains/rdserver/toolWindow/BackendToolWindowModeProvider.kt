/*
 * Decides how the backend exposes a tool window, identified by its id, to a client project
 * session, as a ToolWindowExtractorMode. getBackendToolWindowMode checks a registry override
 * first, then the extractor, extension point and factory for the id, and then a fixed table of ids
 * that differs for controller and non-controller application sessions. The ids, registry keys and
 * bundle keys come from a string table that is unpacked once in the initializer and decoded on
 * demand by decryptString. decryptString caches each decoded entry by slot, so isSafeToolWindow
 * and getSupportedToolWindowsList share that cache with the mode lookup.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorEP
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.intellij.ui.viewModel.extraction.ViewModelToolWindowFactory
import com.intellij.util.PlatformUtils
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

object BackendToolWindowModeProvider {
  // Per-string key offsets, selected by the low byte of the first encoded char.
  private val keyShifts = intArrayOf(
    217, 62, 61, 47, 254, 112, 76, 236, 117, 200,
    134, 67, 20, 149, 65, 199, 195, 131, 206, 177,
    189, 125, 46, 146, 45, 120, 175, 60, 226, 94,
    54, 186, 172, 221, 249, 238, 29, 106, 214, 79,
    22, 183, 121, 166, 59, 33, 104, 75, 80, 178,
    108, 237, 8, 52, 97, 11, 0, 25, 142, 250,
    247, 228, 53, 159, 253, 218, 145, 194, 234, 179,
    157, 109, 86, 82, 201, 83, 252, 198, 55, 208,
    100, 19, 102, 205, 98, 230, 126, 24, 39, 15,
    70, 246, 99, 153, 144, 192, 43, 77, 107, 241,
    129, 196, 220, 63, 31, 12, 93, 219, 148, 111,
    164, 181, 139, 26, 207, 174, 240, 128, 85, 88,
    49, 14, 127, 141, 40, 171, 73, 68, 23, 182,
    101, 222, 96, 10, 17, 114, 2, 87, 69, 255,
    150, 136, 191, 233, 84, 4, 147, 132, 16, 3,
    225, 64, 37, 212, 105, 242, 169, 103, 123, 89,
    251, 1, 152, 81, 66, 231, 5, 74, 135, 229,
    92, 90, 13, 95, 36, 243, 6, 224, 133, 130,
    215, 245, 35, 44, 113, 57, 154, 32, 56, 28,
    27, 197, 156, 41, 30, 9, 184, 18, 72, 140,
    211, 119, 137, 78, 248, 209, 7, 51, 58, 167,
    48, 190, 165, 116, 71, 216, 143, 115, 162, 50,
    21, 163, 185, 158, 173, 188, 202, 239, 170, 203,
    227, 91, 118, 244, 122, 34, 155, 193, 42, 168,
    138, 223, 180, 232, 204, 38, 235, 213, 176, 151,
    124, 210, 187, 161, 110, 160
  )

  /**
   * Filled by the initializer with up to 25 entries. decryptString indexes it by slot and requires
   * the slot it reaches to be non-null.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Has the same size as encryptedStrings. Each slot stays null until decryptString first decodes
   * it, and afterwards it holds the interned result.
   */
  private val decryptedStrings: Array<String?>

  init {
    // Unpacks the encoded string table: two length-prefixed segments, each with its own xor key.
    val strings = arrayOfNulls<String>(25)
    // count is the next free slot in strings. offset starts at -1 because the loop increments it
    // before each read, so the first chunk starts at 0.
    var count = 0
    var data = ""
    var xorKey = 17
    var chunkLength = 7
    var offset = -1
    var lastSegment = false
    while (true) {
      // For chunks after the first, this step skips the length character that was read at the end
      // of the previous pass.
      offset++
      val chars = data.substring(offset, offset + chunkLength).toCharArray()
      var index = 0
      do {
        // The mask cycles with period 7 and is xored with the segment's xorKey, so index 8 uses
        // the same mask as index 1.
        val mask = when (index % 7) {
          0 -> 120
          1 -> 109
          2 -> 94
          3 -> 51
          4 -> 60
          5 -> 98
          else -> 82
        }
        chars[index] = (chars[index].code xor (xorKey xor mask)).toChar()
        index++
      } while (index < chars.size)
      strings[count++] = String(chars).intern()
      offset += chunkLength
      // The character after a chunk holds the next chunk's length. The loop then continues and
      // skips that character.
      if (offset < data.length) {
        chunkLength = data[offset].code
        continue
      }
      // When a segment runs out, the loop either stops after the second segment or switches to the
      // second segment with its own key and a first chunk length of 49.
      if (lastSegment) break
      lastSegment = true
      data = ""
      xorKey = 57
      chunkLength = '1'.code
      offset = -1
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(25)
  }

  /**
   * A null id always yields DISABLE, so no lookups run for it.
   */
  fun getBackendToolWindowMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    if (id == null) return ToolWindowExtractorMode.DISABLE

    // A registry-forced mode takes precedence over every extractor, extension and default table.
    var result = getForcedMode(id) ?: resolveUnforcedMode(id, session)
    // This check applies only when the project session is the controller. Other sessions receive
    // the resolved mode unchanged.
    if (session.isController && result.isUnsupported()) {
      // The client cannot handle this tool window to show it locally. Don't send anything to it at all.
      result = ToolWindowExtractorMode.DISABLE
    }
    return result
  }

  /**
   * The sources are tried in a fixed order: view-model extractor, first matching extension point,
   * ViewModel factory, and the default table. A factory that is not a ViewModel factory falls
   * through to the default table.
   */
  private fun resolveUnforcedMode(id: String, session: ClientProjectSession): ToolWindowExtractorMode {
    findViewModelExtractor(id, session)?.let { extractor -> return extractor.mode }
    ToolWindowExtractorEP.EP_NAME.findFirstSafe { it.id == id }?.let { ep -> return ep.mode }
    findToolWindowFactory(id)?.let { factory ->
      // Currently all ViewModel tool windows are per-client by default.
      if (factory is ViewModelToolWindowFactory) {
        return ToolWindowExtractorMode.PER_CLIENT
      }
    }
    return getDefaultMode(id, session)
  }

  /**
   * Mode for tool windows that provide no extractor, extension or ViewModel factory.
   * Tool windows that are not listed here are treated as UNSUPPORTED.
   */
  private fun getDefaultMode(id: String, session: ClientProjectSession): ToolWindowExtractorMode {
    // Long.toInt keeps the low 32 bits. Every lookup in this method uses this same key.
    val key = 118486337907966L.toInt()
    // Int.toChar keeps the low 16 bits, so (-13318).toChar().code is 52218. A when with computed
    // branches decodes each candidate in order until one matches, so later strings are decoded
    // only if needed.
    when (id) {
      decryptString(-1075167210 - -(-13318).toChar().code, -1075167210 - -(-5519).toChar().code, key),
      decryptString(-1075167210 - -(-13315).toChar().code, -1075167210 - -(-7868).toChar().code, key),
      decryptString(-1075167210 - -(-13316).toChar().code, 1075036140 + (-9345).toChar().code, key),
      decryptString(-1075167210 - -(-13313).toChar().code, -1075167210 - -(-11345).toChar().code, key) -> return ToolWindowExtractorMode.MIRROR
      decryptString(-1075167210 - -(-13314).toChar().code, -1075167210 - -(-5324).toChar().code, key) -> return ToolWindowExtractorMode.FALLBACK
      decryptString(-1075167210 - -(-13311).toChar().code, 1075167210 - (-2577).toChar().code, key) -> return ToolWindowExtractorMode.DISABLE
    }

    val appSession = session.appSession
    // Inside this branch, every id that is not listed ends in PROJECTOR_STEALING, so the branch
    // never returns UNSUPPORTED.
    if (appSession.isController) {
      if (id == decryptString(-1075167210 - -(-13312).toChar().code, -1075167210 - -(-6323).toChar().code, key)) {
        return if (Registry.`is`(decryptString(-1075167210 - -(-13309).toChar().code, -1075036140 + -(-1251).toChar().code, key))) ToolWindowExtractorMode.PROJECTOR_INSTANCING
        else ToolWindowExtractorMode.PER_CLIENT
      }
      if (id == decryptString(-1075167210 - -(-13310).toChar().code, -1075167210 - -(-10728).toChar().code, key) &&
          !Registry.`is`(decryptString(-1075167210 - -(-13307).toChar().code, -1075036140 + -(-5771).toChar().code, key))) {
        return ToolWindowExtractorMode.MIRROR
      }
      // When the Lux debugger is in use, this condition fails and the id falls through to the
      // checks below.
      if (id == decryptString(-1075167210 - -(-13308).toChar().code, 1075036140 + (-3679).toChar().code, key) &&
          !BackendDebuggerHost.useLuxDebugger(appSession)) {
        return ToolWindowExtractorMode.FALLBACK
      }
      if (id == decryptString(-1075167210 - -(-13305).toChar().code, 1075036140 + (-3146).toChar().code, key)) {
        return if (Registry.`is`(decryptString(-1075167210 - -(-13306).toChar().code, -1075036140 + -(-8277).toChar().code, key))) ToolWindowExtractorMode.PROJECTOR_INSTANCING
        else ToolWindowExtractorMode.FALLBACK
      }
      return ToolWindowExtractorMode.PROJECTOR_STEALING
    }

    // This is reached only for non-controller application sessions. The id maps to MIRROR only
    // while the registry flag is on.
    if (id == decryptString(-1075167210 - -(-13303).toChar().code, -1075036140 + -(-15415).toChar().code, key) &&
        Registry.`is`(decryptString(-1075167210 - -(-13304).toChar().code, 1075036140 + (-15266).toChar().code, key))) {
      return ToolWindowExtractorMode.MIRROR
    }

    // Any id that this table and the table above do not match resolves to UNSUPPORTED.
    return when (id) {
      decryptString(-1075167210 - -(-13333).toChar().code, -1075036140 + -(-9366).toChar().code, key) -> ToolWindowExtractorMode.MIRROR
      decryptString(-1075167210 - -(-13334).toChar().code, -1075167210 - -(-9339).toChar().code, key) -> ToolWindowExtractorMode.PER_CLIENT
      decryptString(-1075167210 - -(-13331).toChar().code, 1075036140 + (-6915).toChar().code, key) -> ToolWindowExtractorMode.PER_CLIENT
      else -> ToolWindowExtractorMode.UNSUPPORTED
    }
  }

  /**
   * Returns true only for the two ids in this table and false for everything else, including the
   * empty string.
   */
  fun isSafeToolWindow(id: String): Boolean {
    val key = 90972374710626L.toInt()
    return when (id) {
      decryptString(-672389100 - 20088, -672389100 - 23053, key) -> true
      decryptString(-672389100 - 20091, -672389100 - 27596, key) -> true

      else -> false
    }
  }

  /**
   * Reads modes forced through a registry value, so extractors can be tried without changing the source code.
   * Only static mode values are supported.
   */
  private fun getForcedMode(id: String): ToolWindowExtractorMode? {
    val key = 45474577039105L.toInt()
    // When the registry value is blank, this returns null at once without parsing anything.
    val modeString = Registry.stringValue(decryptString(536731650 - (-32761).toChar().code, -536731650 - -(-19461).toChar().code, key))
    if (modeString.isEmpty()) return null

    // Format: "<tool window id>=<mode>;<tool window id>=<mode>"
    for (item in modeString.split(';')) {
      // limit = 2 keeps any later '=' inside the mode, so "x=y=z" gives the mode "y=z", which
      // valueOf rejects. Items without '=' are skipped.
      val parts = item.split('=', limit = 2)
      if (parts.size != 2) continue

      val itemId = parts[0].trim()
      val forcedMode = parts[1].trim()

      // Ids are compared after trimming. When an id appears more than once, the first entry with a
      // valid mode wins.
      if (id != itemId) continue
      try {
        // valueOf is case-sensitive. Given "A=MIRROR;B=bogus" with id B, it throws, the warning is
        // logged, and the method returns null.
        return ToolWindowExtractorMode.valueOf(forcedMode)
      }
      catch (e: IllegalArgumentException) {
        Logger.getInstance(BackendToolWindowModeProvider::class.java).warn(e)
      }
    }
    return null
  }

  fun getSupportedToolWindowsList(): String {
    val key = 68655815489699L.toInt()
    // The bundle key depends on whether the platform is CLion or AppCode.
    return if (PlatformUtils.isCLion() || PlatformUtils.isAppCode()) {
      SplitBackendBundle.message(decryptString(-763220610 + -(-27357).toChar().code, -763220610 - 32014, key))
    }
    else {
      SplitBackendBundle.message(decryptString(-763220610 + -(-27350).toChar().code, 763220610 + 27413, key))
    }
  }

  // Decodes and caches one entry of the string table.
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // The slot is the low 16 bits of the index after xoring it with key and a fixed constant. Only
    // slots 0–24 exist.
    val slot = (index xor key xor 0xffffe0efL.toInt()) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The shift is chosen by the low byte of the first encoded character and adjusts the
      // starting value of both running keys.
      val shift = keyShifts[chars[0].code and 0xff]
      val mixed = seed xor key
      // evenKey comes from the low byte of seed xor key, and oddKey from the second byte. Each has
      // the shift subtracted and is wrapped into 0–255, so a byte of 10 with a shift of 30 gives
      // 236.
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
          // This is an 8-bit rotate right by 3, for example 1 becomes 32, xored with the decoded
          // character. Each output character therefore depends on the earlier characters at the
          // same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Later calls that reach this slot return the cached string without decoding it again,
      // whatever seed they pass.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }

}
