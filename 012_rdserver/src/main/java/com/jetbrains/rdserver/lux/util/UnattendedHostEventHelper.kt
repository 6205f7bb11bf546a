/*
 * Turns an incoming LxEvent into an AWT event for a target window, does some per-kind work, then
 * dispatches it through IdeEventQueue and returns it, or returns null when nothing could be
 * converted. Focus changes in window events update the toolkit's focus peer, unless a registry
 * flag is set. Mouse events feed IdeMouseInfoPeer, and a mouse exit refreshes the window cursor.
 * Window references inside window events are looked up through the focus manager, LuxHostService
 * adapters or backend popups. The text for logs, warnings and errors is taken from a string table
 * that is filled once and then cached slot by slot through decryptString.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl.FOCUS_REQUESTS_LOG
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.application
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent

import javax.swing.text.JTextComponent

import sun.awt.AWTAccessor

object UnattendedHostEventHelper {
  // strings are kept encrypted and decoded on first use
  private val encryptedStrings: Array<String?> = readEncryptedStrings()
  /**
   * Cache with one slot per table entry; null means that slot has not been decoded yet.
   */
  private val decryptedStrings = arrayOfNulls<String>(14)

  private val logger = Logger.getInstance(UnattendedHostEventHelper::class.java)

  /**
   * A getter, so LuxHostService.getInstance() runs again on every access and no instance is
   * stored.
   */
  private val hostService get() = LuxHostService.getInstance()

  /**
   * refEvent is used only when converting mouse events; a null conversion result returns early, so
   * nothing is dispatched.
   */
  fun convertAndDispatchLxEvent(session: ClientAppSession, lxEvent: LxEvent, target: Window, refEvent: MouseEvent? = null): AWTEvent? {
    val event = convertLxEvent(session.clientId, lxEvent, target, refEvent) ?: return null

    logger.trace { "${decryptString(2066251772, -2066224347, 2066227920)}$lxEvent${decryptString(2066251771, 2066249581, 2066227920)}$event" }

    // The focus peer is changed before the event is dispatched; when the registry flag is on,
    // window events are only logged and dispatched.
    if (event is WindowEvent) {
      if (FOCUS_REQUESTS_LOG.isDebugEnabled) {
        FOCUS_REQUESTS_LOG.debug("${decryptString(2066251769, 2066241073, 2066227920)}${event}", null)
      }
      if (!Registry.`is`(decryptString(2066251768, -2066243689, 2066227920))) {
        when (event.id) {
          WindowEvent.WINDOW_GAINED_FOCUS -> IdeToolkit.getInstance().keyboardFocusManagerPeer.currentFocusedWindow = event.window
          WindowEvent.WINDOW_LOST_FOCUS -> IdeToolkit.getInstance().keyboardFocusManagerPeer.currentFocusedWindow = null
        }
      }
    }
    else if (event is MouseEvent) {
      // The mouse info peer gets the event before any listener sees it through the queue.
      IdeMouseInfoPeer.processMouseEvent(event, target)

      if (event.id == MouseEvent.MOUSE_EXITED) {
        // refresh the cursor right away once the pointer leaves the window
        val windowPeer: LuxWindowPeer = AWTAccessor.getComponentAccessor().getPeer(target)
        windowPeer.updateCursorImmediately()
      }
    }
    else if (lxEvent is LxInputMethodEvent && lxEvent.selectPreviousCharacter) {
      // special handling for some Lux specific InputMethodEvent
      selectPreviousCharacter(event.source)
    }

    // Every converted event reaches this point, including those already handled in the branches
    // above.
    IdeEventQueue.getInstance().dispatchEvent(event)
    return event
  }

  /**
   * Selects the single character just before the caret. For example, caret 5 gives selection 4..5;
   * at offset 0 nothing changes, and component types other than these two are ignored.
   */
  private fun selectPreviousCharacter(editorComponent: Any) {
    when (editorComponent) {
      is EditorComponentImpl -> {
        val editor = editorComponent.editor
        val offset = editor.caretModel.offset
        if (offset > 0) {
          editor.selectionModel.setSelection(offset - 1, offset)
        }
      }
      is JTextComponent -> {
        val index = editorComponent.caret.dot
        if (index > 0) {
          editorComponent.select(index - 1, index)
        }
      }
    }
  }

  /**
   * Each LxEvent subtype goes to its own fromLx overload; any other subtype makes error() throw
   * IllegalStateException.
   */
  private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? {
    return when (e) {
      is LxKeyEvent -> fromLx(e, clientId, target)
      is LxMouseEventBase -> fromLx(e, clientId, target, false, refEvent)
      is LxInputMethodEvent -> fromLx(e, clientId, target)
      is LxWindowEvent -> fromLx(e, clientId, target) {
        // Maps the event's window reference to a Window, and a null reference gives null. IDE
        // frame and non-Lux references both resolve to the last focused IDE window, and Lux
        // references resolve through the adapter registered for their id. Popup references need a
        // controller session, and a missing session or popup yields null with a warning.
        it?.let<LxWindowRef, Window?> {
          when (it) {
            is LxIdeFrameRef, is LxNonLuxWindowRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
            is LxLuxWindowRef -> hostService.getAdapter(it.id)?.window
            is LxPopupWindowRef -> application.getControllerSessionOrNull()?.let { session ->
              BackendBeAbstractPopup.getPopupWindow(it.id, session)
            }.also { window ->
              if (window == null) {
                logger.warn("${decryptString(1960152225, 1960166621, 1960169860)}${it.id}${decryptString(1960152224, -1960170919, 1960169860)}")
              }
            }
            else -> error("${decryptString(1960152231, -1960171883, 1960169860)}$it")
          }
        }
      }
      else -> error("${decryptString(1668495254, 1668508560, 1668508336)}$e")
    }
  }

  // unpacks the string table: two runs of length-prefixed chunks, each masked with its own key
  private fun readEncryptedStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(14)
    var count = 0
    // Each triple holds a run's data, the length of its first chunk and its key. After the first
    // chunk, every chunk is preceded by one character holding its length.
    for ((data, firstLength, key) in listOf(Triple("", 7, 72), Triple("", 20, 13))) {
      var chunkLength = firstLength
      var position = -1
      while (true) {
        // Because position starts at -1 and is bumped before each read, it skips the length
        // character. For example, with a first length of 7, chars 0..6 are read, position becomes
        // 7, char 7 gives the next length L, and the next read covers 8..8+L-1.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every seven characters and is combined with the run key before each
          // character is XORed with it.
          val mask = when (j % 7) {
            0 -> 16
            1 -> 14
            2 -> 113
            3 -> 105
            4 -> 104
            5 -> 119
            else -> 3
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        // count keeps running across both runs, so the table is filled in order from slot 0.
        strings[count++] = String(chars).intern()
        position += chunkLength
        // A run ends once position reaches or passes the end of its data.
        if (position >= data.length) break
        chunkLength = data[position].code
      }
    }
    return strings
  }

  private fun decryptString(index: Int, key: Int, seed: Int): String {
    // The slot comes from the three arguments together and is masked to 16 bits; it has to fall
    // within the table's 14 entries.
    val slot = (index xor seed xor 0x5d2f) and 0xffff
    // Each slot is decoded only once; later calls return the cached string.
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the first character selects a shift from this 256-entry table, and any
      // value not listed falls to the else branch.
      val shift = when (chars[0].code and 0xff) {
        0 -> 208
        1 -> 123
        2 -> 167
        3 -> 240
        4 -> 156
        5 -> 82
        6 -> 181
        7 -> 255
        8 -> 114
        9 -> 0
        10 -> 172
        11 -> 84
        12 -> 25
        13 -> 24
        14 -> 155
        15 -> 139
        16 -> 70
        17 -> 95
        18 -> 113
        19 -> 178
        20 -> 20
        21 -> 166
        22 -> 213
        23 -> 231
        24 -> 55
        25 -> 41
        26 -> 234
        27 -> 135
        28 -> 10
        29 -> 65
        30 -> 160
        31 -> 236
        32 -> 58
        33 -> 151
        34 -> 225
        35 -> 148
        36 -> 43
        37 -> 49
        38 -> 243
        39 -> 237
        40 -> 118
        41 -> 164
        42 -> 96
        43 -> 124
        44 -> 13
        45 -> 220
        46 -> 9
        47 -> 36
        48 -> 204
        49 -> 189
        50 -> 102
        51 -> 211
        52 -> 54
        53 -> 99
        54 -> 188
        55 -> 217
        56 -> 224
        57 -> 182
        58 -> 121
        59 -> 105
        60 -> 192
        61 -> 40
        62 -> 218
        63 -> 27
        64 -> 157
        65 -> 252
        66 -> 30
        67 -> 67
        68 -> 193
        69 -> 26
        70 -> 146
        71 -> 6
        72 -> 7
        73 -> 203
        74 -> 232
        75 -> 132
        76 -> 196
        77 -> 2
        78 -> 52
        79 -> 205
        80 -> 161
        81 -> 98
        82 -> 246
        83 -> 229
        84 -> 201
        85 -> 250
        86 -> 48
        87 -> 71
        88 -> 12
        89 -> 97
        90 -> 38
        91 -> 244
        92 -> 199
        93 -> 239
        94 -> 80
        95 -> 223
        96 -> 142
        97 -> 180
        98 -> 253
        99 -> 147
        100 -> 4
        101 -> 76
        102 -> 202
        103 -> 117
        104 -> 29
        105 -> 77
        106 -> 108
        107 -> 39
        108 -> 93
        109 -> 103
        110 -> 126
        111 -> 50
        112 -> 128
        113 -> 47
        114 -> 238
        115 -> 21
        116 -> 8
        117 -> 68
        118 -> 111
        119 -> 145
        120 -> 73
        121 -> 72
        122 -> 215
        123 -> 242
        124 -> 115
        125 -> 216
        126 -> 122
        127 -> 245
        128 -> 107
        129 -> 187
        130 -> 129
        131 -> 79
        132 -> 149
        133 -> 230
        134 -> 1
        135 -> 23
        136 -> 206
        137 -> 214
        138 -> 119
        139 -> 28
        140 -> 37
        141 -> 19
        142 -> 34
        143 -> 207
        144 -> 228
        145 -> 22
        146 -> 16
        147 -> 150
        148 -> 140
        149 -> 143
        150 -> 44
        151 -> 112
        152 -> 59
        153 -> 61
        154 -> 184
        155 -> 31
        156 -> 11
        157 -> 222
        158 -> 235
        159 -> 116
        160 -> 169
        161 -> 247
        162 -> 120
        163 -> 33
        164 -> 88
        165 -> 106
        166 -> 209
        167 -> 210
        168 -> 163
        169 -> 85
        170 -> 138
        171 -> 14
        172 -> 233
        173 -> 158
        174 -> 241
        175 -> 251
        176 -> 60
        177 -> 190
        178 -> 63
        179 -> 104
        180 -> 94
        181 -> 78
        182 -> 131
        183 -> 127
        184 -> 110
        185 -> 198
        186 -> 141
        187 -> 69
        188 -> 173
        189 -> 64
        190 -> 89
        191 -> 144
        192 -> 249
        193 -> 133
        194 -> 254
        195 -> 86
        196 -> 87
        197 -> 5
        198 -> 53
        199 -> 81
        200 -> 171
        201 -> 130
        202 -> 248
        203 -> 3
        204 -> 212
        205 -> 221
        206 -> 18
        207 -> 186
        208 -> 136
        209 -> 152
        210 -> 42
        211 -> 177
        212 -> 17
        213 -> 92
        214 -> 91
        215 -> 57
        216 -> 165
        217 -> 175
        218 -> 15
        219 -> 66
        220 -> 75
        221 -> 153
        222 -> 134
        223 -> 162
        224 -> 125
        225 -> 170
        226 -> 219
        227 -> 154
        228 -> 183
        229 -> 191
        230 -> 74
        231 -> 168
        232 -> 195
        233 -> 56
        234 -> 197
        235 -> 137
        236 -> 51
        237 -> 62
        238 -> 83
        239 -> 35
        240 -> 159
        241 -> 109
        242 -> 179
        243 -> 174
        244 -> 45
        245 -> 226
        246 -> 185
        247 -> 32
        248 -> 200
        249 -> 46
        250 -> 90
        251 -> 176
        252 -> 101
        253 -> 100
        254 -> 227
        else -> 194
      }
      // The low and high bytes of key xor seed, each minus the shift and wrapped into 0..255, give
      // the starting keys. For example, a low byte of 10 with shift 20 gives -10, which becomes
      // 246.
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions each keep their own running key. After each character, its key is
      // rotated right by 3 within 8 bits and XORed with the character just produced, so every
      // output depends on the earlier ones of the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      decryptedStrings[slot] = String(chars).intern()
    }
    // The slot was filled above if it was empty, so the non-null assertion holds whenever that
    // decode finished.
    return decryptedStrings[slot]!!
  }
}
