/*
 * Decides which Swing components in a lux-hosted window are handed over as backend-controlled
 * models, and binds them. The caller asks accept about each component; an accepted one gets
 * ACCEPT_SKIP_SUBTREE, and bind then converts it with toBeModel, suppresses its local painting for
 * the binding's lifetime and reports the component that hosts it. Editors face the strictest
 * filter: diff editors, editors in settings-host popups, editors in a chain of modal windows and
 * editors nested in scroll panes are all rejected. The companion holds an encoded text table and a
 * lazily filled cache of decoded log messages that every instance shares.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import java.awt.Component
import java.awt.Dialog
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {

  /**
   * Tests run in order and the first failing one returns false, so the cheap flag and kind checks
   * come before the walks up the window owner chain and the component parent chain.
   */
  private fun shouldAcceptEditor(editorComponent: EditorComponentImpl, luApp: LuxComponentAdapter): Boolean {
    val editor = editorComponent.editor
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) {
      return false
    }
    if (editor.editorKind == EditorKind.DIFF) {
      return false
    }

    // The property must equal true to count, so a window that is not a RootPaneContainer, a null
    // root pane or a missing property all leave the editor acceptable.
    val isToolwindowPopup = (luApp.window as? RootPaneContainer)?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true
    if (isToolwindowPopup) {
      return false
    }

    // A window counts as modal when it, or any window up its owner chain, is a modal Dialog.
    if (isWindowOrItsAncestorModal(luApp.window)) {
      return false
    }
    // This walks the ancestors of editor.component, the editor's outer component, not
    // editorComponent, so any JScrollPane found up to the root rejects the editor.
    if (isInsideScrollPane(editorComponent.editor.component)) {
      return false
    }
    return true
  }

  /**
   * Consoles are judged only by the forbidden flag, with none of the editor checks.
   */
  private fun shouldAcceptComponent(component: JComponent): Boolean {
    return !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)
  }

  /**
   * The order matters: a component flagged as well convertible is accepted whatever its type,
   * before the console and editor filters run, and JBCef panels are accepted with no further
   * checks.
   */
  override fun accept(luxComponent: JComponent, luApp: LuxComponentAdapter): AcceptBehavior {
    val acceptBehavior = AcceptBehavior.ACCEPT_SKIP_SUBTREE
    if (RemoteTransferUIManager.isWellBeControlizable(luxComponent)) {
      return acceptBehavior
    }
    if (luxComponent is ConsoleViewImpl && shouldAcceptComponent(luxComponent)) {
      return acceptBehavior
    }
    if (luxComponent is EditorComponentImpl && shouldAcceptEditor(luxComponent, luApp)) {
      return acceptBehavior
    }
    if (luxComponent is JBCefBrowser.MyPanel) {
      return acceptBehavior
    }
    return AcceptBehavior.DO_NOT_ACCEPT
  }

  /**
   * With no session, an error is logged and null is returned, so nothing is converted and no
   * painting is suppressed.
   */
  override fun bind(lifetime: Lifetime, luxComponent: JComponent, luxComponentAdapter: LuxComponentAdapter): BindingInfo? {
    val session = luxComponentAdapter.session ?: run {
      logger.error(decodeString(205779900 - 25645, -205779900 - -17309, 1653768177587L.toInt()) + luxComponentAdapter)
      return null
    }

    // The conversion runs in the LUX context and is tied to the lifetime, so its tracking ends
    // when the binding's lifetime ends.
    val model = luxComponent.toBeModel(
      TrackOptions(session, conversionContext = BeConversionContext.LUX),
      lifetime
    )

    // Painting is suppressed only after the model has been built, and for the same lifetime.
    suppressPainting(luxComponent, lifetime)

    val hostComponent = getHostComponent(luxComponent)
    return BindingInfo(LxLocalBeControl(model), hostComponent)
  }

  /**
   * The when branches are tried from top to bottom, so a component matching LanguageConsoleImpl
   * takes that branch, which suppresses both of its editors, even if it is also a ConsoleViewImpl.
   */
  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    when (component) {
      is EditorComponentImpl -> {
        suppressEditorPainting(component.editor, lifetime)
      }

      is LanguageConsoleImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }

      is ConsoleViewImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
      }

      is JBCefBrowser.MyPanel -> {

      }

      else -> {
        // Components of any other type keep painting; a warning is logged only when the component
        // is not marked as painted quickly.
        val paintedQuickly = RemoteTransferUIManager.isPaintedQuickly(component)
        if (!paintedQuickly) {
          logger.warn(decodeString(-1440459300 - -16939, -1440459300 - -30291, 18522753519671L.toInt()) + component)
        }
      }
    }
  }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    // bracketIfAlive runs the first action only if the lifetime is still alive and runs the second
    // when the lifetime ends, so painting comes back when the binding ends; on a lifetime that has
    // already ended, neither action runs.
    lifetime.bracketIfAlive({ editor.suppressPainting(true) }, { editor.suppressPainting(false) })
  }

  private fun getHostComponent(component: JComponent): JComponent {
    // An editor is hosted by its scroll pane, and any other component by itself.
    return if (component is EditorComponentImpl) component.editor.scrollPane else component
  }

  /**
   * The recursion follows owner links until a modal Dialog or a window without an owner; for
   * example, a plain frame owned by a modal dialog yields true.
   */
  private fun isWindowOrItsAncestorModal(window: Window): Boolean {
    if (window is Dialog && window.isModal) {
      return true
    }
    val owner = window.owner ?: return false
    return isWindowOrItsAncestorModal(owner)
  }

  private fun isInsideScrollPane(component: Component): Boolean {
    // The path follows parent links upward, and one JScrollPane anywhere on it is enough.
    return TreeTraverse.pathToRoot(component) { it.parent }.any { it is JScrollPane }
  }

  companion object {
    // Encoded string table and the cache of its decoded entries
    private val encodedStrings: Array<String?> = arrayOfNulls(15)
    /**
     * Indexed by the same slot as encodedStrings; a filled entry is returned directly by later
     * lookups.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(15)

    init {
      // The second run starts at the count returned by the first, so the table is filled
      // contiguously; this init must finish before decodeString reads the table.
      val count = unpackStrings("", 14, 112, encodedStrings, 0)
      unpackStrings("", 2, 96, encodedStrings, count)
    }

    private val logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)

    // Splits the packed text into length-prefixed segments and unmasks each of them
    private fun unpackStrings(packed: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // Returns the next free index in target, which the caller uses to chain further runs.
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        // Only the first segment's length comes from firstLength; each later length is read from
        // the character at offset, which is then skipped.
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // i restarts at zero for each segment, so a segment of nine characters uses positions 0
          // to 6 and then 0 and 1 again.
          chars[i] = (chars[i].code xor (mask xor segmentMask(i % 7))).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          return count
        }
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Positions 6 and beyond all take the else value; unpackStrings only passes 0 to 6.
     */
    private fun segmentMask(position: Int): Int = when (position) {
      0 -> 122
      1 -> 121
      2 -> 54
      3 -> 59
      4 -> 84
      5 -> 103
      else -> 61
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot is masked to 16 bits and must fall inside the 15-entry tables.
      val slot = (index xor key xor 0x483b) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // Only the low 8 bits of the first character pick the shift, and 255 falls to the else
      // value.
      val shift = when (chars[0].code and 0xff) {
        0 -> 87
        1 -> 166
        2 -> 126
        3 -> 107
        4 -> 188
        5 -> 82
        6 -> 110
        7 -> 121
        8 -> 89
        9 -> 223
        10 -> 206
        11 -> 194
        12 -> 145
        13 -> 220
        14 -> 123
        15 -> 197
        16 -> 65
        17 -> 237
        18 -> 41
        19 -> 232
        20 -> 69
        21 -> 165
        22 -> 245
        23 -> 151
        24 -> 111
        25 -> 77
        26 -> 251
        27 -> 252
        28 -> 150
        29 -> 190
        30 -> 174
        31 -> 209
        32 -> 10
        33 -> 255
        34 -> 98
        35 -> 239
        36 -> 173
        37 -> 53
        38 -> 172
        39 -> 2
        40 -> 117
        41 -> 97
        42 -> 32
        43 -> 181
        44 -> 86
        45 -> 73
        46 -> 46
        47 -> 22
        48 -> 167
        49 -> 183
        50 -> 84
        51 -> 204
        52 -> 79
        53 -> 39
        54 -> 95
        55 -> 222
        56 -> 37
        57 -> 203
        58 -> 7
        59 -> 253
        60 -> 71
        61 -> 193
        62 -> 115
        63 -> 122
        64 -> 25
        65 -> 12
        66 -> 43
        67 -> 142
        68 -> 33
        69 -> 18
        70 -> 16
        71 -> 184
        72 -> 147
        73 -> 8
        74 -> 248
        75 -> 208
        76 -> 153
        77 -> 120
        78 -> 212
        79 -> 179
        80 -> 136
        81 -> 175
        82 -> 118
        83 -> 36
        84 -> 159
        85 -> 28
        86 -> 68
        87 -> 127
        88 -> 244
        89 -> 128
        90 -> 4
        91 -> 21
        92 -> 20
        93 -> 17
        94 -> 50
        95 -> 5
        96 -> 139
        97 -> 63
        98 -> 242
        99 -> 143
        100 -> 215
        101 -> 178
        102 -> 238
        103 -> 205
        104 -> 119
        105 -> 132
        106 -> 230
        107 -> 231
        108 -> 67
        109 -> 185
        110 -> 105
        111 -> 199
        112 -> 250
        113 -> 210
        114 -> 56
        115 -> 94
        116 -> 154
        117 -> 218
        118 -> 104
        119 -> 11
        120 -> 47
        121 -> 233
        122 -> 64
        123 -> 189
        124 -> 59
        125 -> 99
        126 -> 213
        127 -> 211
        128 -> 40
        129 -> 106
        130 -> 90
        131 -> 129
        132 -> 140
        133 -> 249
        134 -> 102
        135 -> 195
        136 -> 91
        137 -> 80
        138 -> 241
        139 -> 103
        140 -> 60
        141 -> 240
        142 -> 35
        143 -> 164
        144 -> 81
        145 -> 114
        146 -> 51
        147 -> 1
        148 -> 55
        149 -> 254
        150 -> 182
        151 -> 152
        152 -> 109
        153 -> 177
        154 -> 13
        155 -> 88
        156 -> 23
        157 -> 93
        158 -> 236
        159 -> 0
        160 -> 163
        161 -> 74
        162 -> 125
        163 -> 202
        164 -> 24
        165 -> 134
        166 -> 176
        167 -> 169
        168 -> 217
        169 -> 158
        170 -> 112
        171 -> 161
        172 -> 235
        173 -> 146
        174 -> 234
        175 -> 200
        176 -> 221
        177 -> 61
        178 -> 62
        179 -> 246
        180 -> 108
        181 -> 191
        182 -> 224
        183 -> 92
        184 -> 226
        185 -> 131
        186 -> 225
        187 -> 196
        188 -> 66
        189 -> 192
        190 -> 180
        191 -> 201
        192 -> 162
        193 -> 168
        194 -> 135
        195 -> 52
        196 -> 42
        197 -> 141
        198 -> 214
        199 -> 57
        200 -> 116
        201 -> 34
        202 -> 113
        203 -> 30
        204 -> 171
        205 -> 170
        206 -> 96
        207 -> 138
        208 -> 26
        209 -> 186
        210 -> 149
        211 -> 58
        212 -> 27
        213 -> 31
        214 -> 38
        215 -> 228
        216 -> 130
        217 -> 243
        218 -> 101
        219 -> 216
        220 -> 229
        221 -> 219
        222 -> 76
        223 -> 75
        224 -> 100
        225 -> 85
        226 -> 19
        227 -> 155
        228 -> 44
        229 -> 49
        230 -> 207
        231 -> 148
        232 -> 157
        233 -> 6
        234 -> 156
        235 -> 72
        236 -> 14
        237 -> 144
        238 -> 227
        239 -> 198
        240 -> 3
        241 -> 9
        242 -> 78
        243 -> 45
        244 -> 15
        245 -> 160
        246 -> 29
        247 -> 137
        248 -> 124
        249 -> 187
        250 -> 133
        251 -> 54
        252 -> 83
        253 -> 70
        254 -> 247
        else -> 48
      }
      // The even key comes from the low byte of seed xor key and the odd key from the next byte,
      // each minus shift and wrapped into 0 to 255; for example, a low byte of 5 with a shift of
      // 20 gives -15, then 241.
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // After each character is unmasked, the key for that parity is rotated right by 3 bits
      // within a byte (1 becomes 32) and mixed with the decoded character, so decoding must run
      // front to back.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The interned result is cached in the slot, so each entry is decoded at most once while the
      // cache holds it.
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
