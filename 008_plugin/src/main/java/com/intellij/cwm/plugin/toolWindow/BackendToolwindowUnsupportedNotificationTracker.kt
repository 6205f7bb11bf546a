/*
 * Shows a warning banner in the header of each tool window whose backend mode is unsupported while
 * the project has followers, and takes it down when the last follower leaves. A message-bus
 * listener adds the banner as a tool window is shown, and a followers-list subscription sweeps all
 * tool windows once when followers appear and once when they are gone. A true flag stored under
 * KEY on a window's decorator marks a banner the user closed, so addNotification won't put it back
 * until the session-disabled handler clears every flag. Companion helpers decode tables into the
 * message keys and KEY's name, caching each decoded string.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

internal class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  /**
   * The private subclass lets the close action and removeNotification recognize their own banner
   * by type, so header components set by other code are left in place.
   */
  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())

  init {
    /**
     * The double-bang makes construction fail if the project has no local session; the session is
     * captured once and reused for every mode lookup.
     */
    val projectSession = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    project.getMessageBus().connect().subscribe<ToolWindowManagerListener?>(ToolWindowManagerListener.TOPIC, object: ToolWindowManagerListener {
        public override fun toolWindowShown(toolWindow: ToolWindow) {
            // Windows shown before any follower joins get no banner here; they are covered by the
            // add-sweep when the followers list becomes non-empty.
            if (!hasFollowers()) return

            val backendToolWindowMode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.getId(), projectSession)
            if (backendToolWindowMode.isUnsupported) {
                addNotification(toolWindow)
            }
        }
    })

    /**
     * isShown makes the add-sweep run once per transition: a second follower joining doesn't sweep
     * again, and the remove-sweep runs only after an add-sweep.
     */
    var isShown = false;
    /**
     * The event payload is ignored; every change re-reads whether the list is empty, and the
     * subscription ends with the project lifetime.
     */
    UserManager.getInstance(project).followers.advise(project.lifetime, fun(it: IViewableList.Event<*>) {
        if (hasFollowers()) {
            if (!isShown) {
                isShown = true;
                val toolWindowManager = ToolWindowManager.getInstance(project)
                for (toolWindowId in toolWindowManager.toolWindowIds) {
                    // Ids with no tool window object are skipped.
                    val toolWindow = toolWindowManager.getToolWindow(toolWindowId) ?: continue
                    val backendToolWindowMode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindowId, projectSession)
                    if (backendToolWindowMode.isUnsupported) {
                        addNotification(toolWindow)
                    }
                }
            }
        }
        else {
            if (!isShown) return;
            isShown = false;
            val toolWindowManager = ToolWindowManager.getInstance(project)
            for (toolWindowId in toolWindowManager.toolWindowIds) {
                val toolWindow = toolWindowManager.getToolWindow(toolWindowId) ?: continue
                // removeNotification clears only MyNotification headers, so other headers survive
                // this sweep.
                removeNotification(toolWindow)
            }
        }
    })

    /**
     * When sessionEnabled becomes false, every dismissal flag is cleared so a later session shows
     * banners again on windows the user had closed.
     */
    UserManager.getInstance(project).sessionEnabled.whenFalse(project.lifetime, fun(it: Lifetime) {
        val toolWindowManager = ToolWindowManager.getInstance(project)

        for (toolWindowId in toolWindowManager.toolWindowIds) {
            val toolWindow = toolWindowManager.getToolWindow(toolWindowId) ?: continue
            // The same content-manager and decorator checks as addNotification, since no flag can
            // exist where no banner was ever added.
            if (toolWindow.getContentManagerIfCreated() == null) continue
            val decorator = (toolWindow as? ToolWindowEx)?.getDecorator() as? InternalDecoratorImpl ?: continue
            ClientProperty.remove(decorator, KEY)
        }
    })
  }

  private fun hasFollowers(): Boolean {
    return !UserManager.getInstance(project).followers.isEmpty()
  }

  private fun addNotification(window: ToolWindow) {
    // A window without a created content manager gets no banner now; it can still get one later
    // from toolWindowShown or the next add-sweep.
    if (window.getContentManagerIfCreated() == null) return;

    val decorator = (window as? ToolWindowEx)?.getDecorator() as? InternalDecoratorImpl ?: return
    // A true flag means the user closed this window's banner before, so it stays closed.
    if (ClientProperty.get(decorator, KEY) == true) {
        return
    }

    // An existing header is never replaced, and that includes an earlier MyNotification, so
    // repeated calls add nothing.
    if (decorator.headerComponent != null) return
    decorator.setHeaderComponent(MyNotification().apply {
        this.setText(CodeWithMeBackendBundle.message(decryptString(-4466915, -4473001, -4460187)))
        this.setToolTipText(CodeWithMeBackendBundle.message(decryptString(-4466916, -4463731, -4460187)))
        this.setCloseAction {
            // Closing remembers the dismissal on the decorator so the notification is not shown again
            if (decorator.headerComponent !is MyNotification) return@setCloseAction
            // The flag is set before the header is cleared, so any later add for this decorator
            // sees the dismissal.
            ClientProperty.put(decorator, KEY, true)
            decorator.setHeaderComponent(null)
        }
    })
  }

  private fun removeNotification(window: ToolWindow) {
    if (window.getContentManagerIfCreated() == null) return

    val decorator = ((window as? ToolWindowEx)?.getDecorator()) as? InternalDecoratorImpl ?: return
    // Only this tracker's banner is removed; any other header component is kept.
    if (decorator.headerComponent !is MyNotification) return
    decorator.setHeaderComponent(null)
  }

  companion object {
    private val SEGMENT_KEY = intArrayOf(97, 49, 18, 103, 83, 67, 72)

    private val SUBSTITUTION_TABLE = intArrayOf(
        124, 76, 10, 200, 56, 96, 150, 255, 248, 26, 39, 207, 111, 206, 120, 141,
        73, 88, 162, 134, 16, 168, 123, 60, 193, 241, 189, 226, 244, 203, 198, 69,
        253, 36, 87, 186, 254, 133, 139, 113, 197, 24, 91, 43, 191, 117, 159, 135,
        237, 18, 93, 49, 169, 158, 37, 107, 204, 54, 236, 160, 224, 175, 20, 31,
        157, 55, 5, 66, 110, 138, 153, 23, 59, 250, 213, 104, 42, 102, 38, 142,
        48, 163, 243, 209, 187, 17, 195, 251, 136, 219, 143, 180, 144, 94, 103, 67,
        174, 202, 222, 1, 130, 45, 240, 58, 165, 15, 220, 22, 82, 21, 50, 148,
        70, 127, 115, 35, 147, 182, 225, 114, 122, 27, 64, 171, 252, 9, 166, 188,
        63, 52, 97, 146, 161, 30, 211, 245, 80, 12, 112, 231, 131, 185, 183, 140,
        95, 242, 116, 34, 47, 194, 173, 192, 196, 167, 201, 11, 247, 125, 57, 108,
        118, 184, 32, 152, 105, 13, 121, 216, 233, 208, 234, 0, 61, 164, 92, 172,
        4, 75, 106, 44, 205, 51, 246, 100, 85, 177, 14, 72, 217, 19, 119, 83,
        6, 214, 181, 215, 77, 235, 109, 46, 223, 149, 8, 227, 145, 99, 238, 41,
        232, 170, 53, 71, 155, 151, 89, 62, 65, 79, 228, 33, 3, 2, 68, 86,
        190, 128, 90, 101, 230, 126, 132, 221, 199, 137, 249, 229, 78, 98, 29, 81,
        40, 176, 129, 156, 178, 28, 179, 218, 212, 210, 25, 154, 7, 239, 84, 74
    )

    /**
     * Companion properties initialize in declaration order, and KEY's initializer calls
     * decryptString, which reads this table and the cache, so both must stay above KEY.
     */
    private val encryptedStrings: Array<String?> = decodeStringTable()

    /**
     * The cache has one slot per table entry; a decoded string is stored at the same index.
     */
    private val decryptedStrings = arrayOfNulls<String>(8)

    val KEY: Key<Boolean> = Key.create<Boolean>(decryptString(1903321185, 1903302791, 1903314461))

    private fun decodeStringTable(): Array<String?> {
      val strings = arrayOfNulls<String>(8)
      // decodeSegment returns the next free slot, so the second segment is written right after the
      // first.
      val count = decodeSegment("", 7, 17, strings, 0)
      decodeSegment("", 30, 36, strings, count)
      return strings
    }

    // Each chunk is prefixed by its length character, except the first one whose length is given
    private fun decodeSegment(data: String, firstLength: Int, base: Int, target: Array<String?>, offset: Int): Int {
      // Each character is XORed with base xor SEGMENT_KEY[index % 7], where index restarts at 0
      // for every chunk; the return value is offset plus the number of chunks, e.g. offset 0 with
      // three chunks returns 3.
      var count = offset
      var length = firstLength
      var start = 0
      while (true) {
        val chars = data.substring(start, start + length).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (base xor SEGMENT_KEY[index % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        start += length
        if (start >= data.length) break
        // The code of the length character is the size of the next chunk, and start moves past
        // that character.
        length = data[start].code
        start++
      }
      return count
    }

    private fun decryptString(key: Int, mask: Int, seed: Int): String {
      // The three arguments select a table slot; the result must fall within the eight entries.
      val index = (key xor seed xor 0x267a) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The shift comes from the table via the first character's low byte. The even key uses the
      // low byte of mask xor seed and the odd key uses the second byte, each minus shift and
      // wrapped into 0..255; a low byte of 10 with shift 20 gives -10 + 256 = 246.
      val shift = SUBSTITUTION_TABLE[chars[0].code and 0xff]
      val combined = mask xor seed
      var evenKey = (combined and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((combined and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions each keep their own running key: after each XOR, the key's 8 bits
      // are rotated right by 3 and XORed with the decoded character, so each character depends on
      // those before it at the same parity.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      // The interned result is cached, so later calls with the same slot return it without
      // decoding again.
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }

}
