/*
 * Builds the popup-menu model for the Alt+Enter intention list shown to a client. Each cached
 * intention becomes a menu item with a fresh integer id. The model's execute, preview and
 * submenu-expand requests are routed back to the stored actions through that id. createModel has
 * to run first, because it fills itemsById and actionsById, and every later handler finds its
 * action only in those maps. Execute and preview both re-check the lifetime, project, editor and
 * dumb mode before reading PSI in a read action that waits for committed documents.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.stringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import javax.swing.Icon

/**
 * Each instance serves one editor in one client project session. Nothing in this class removes
 * entries from its two maps, so an id stays resolvable for as long as the instance lives.
 */
internal class AltEnterMenu(
    private val session: ClientProjectSession,
    private val editor: Editor
) {
  companion object {
    // Scrambled string table: unpacked once, each entry decoded on first use
    private val packedStrings: Array<String?>
    /**
     * Lazy cache that runs parallel to packedStrings, with the same 20 slots. decodeString fills
     * each slot at most once and then returns the cached value.
     */
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(20)
      // The second unpack starts at the count returned by the first, so its entries follow on in
      // the same array without overwriting any.
      val count = unpackStrings("", 7, 41, strings, 0)
      unpackStrings("", 31, 53, strings, count)
      packedStrings = strings
      decodedStrings = arrayOfNulls(20)
    }

    // Splits length-prefixed chunks out of data and unscrambles each into target, starting at start
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // Each chunk after the first is preceded by one char that holds its length. firstLength
      // supplies the length of the first chunk, which has no prefix. The returned value is the
      // index just past the last slot written.
      var count = start
      var chunkLength = firstLength
      var offset = -1
      do {
        // Starting offset at -1 and incrementing before each read makes the first chunk start at
        // 0. On later passes the same increment steps over the length char.
        offset++
        target[count++] = unscramble(data.substring(offset, offset + chunkLength), key)
        offset += chunkLength
        val more = offset < data.length
        if (more) chunkLength = data[offset].code
      } while (more)
      return count
    }

    private fun unscramble(chunk: String, key: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      do {
        // The mask repeats with period 7 over the character index, so index 8 uses the same mask
        // as index 1. Each char is XORed with key xor mask.
        val mask = when (index % 7) {
          0 -> 18
          1 -> 28
          2 -> 63
          3 -> 53
          4 -> 50
          5 -> 120
          else -> 34
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
        index++
      } while (index < chars.size)
      // Interning lets repeated equal strings share one instance.
      return String(chars).intern()
    }

    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // The table index comes from the selector, the key and a constant, masked to 16 bits. It
      // must fall in 0..19, or the array access throws.
      val index = (selector xor key xor 0x6957) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = packedStrings[index]!!.toCharArray()
        // The shift is looked up from the low byte of the chunk's first char. Two running keys
        // come from the low and high bytes of seed xor key, each reduced by the shift and wrapped
        // back into 0..255.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each char, its key is rotated right by 3 within 8 bits and mixed with the
            // decoded char. For example, key 1 becomes 32 before the mix. Because of this, each
            // output depends on every earlier char of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Fixed byte-to-byte lookup used only by decodeString. The else branch covers 255 and any
     * value outside 0..254.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 124; 1 -> 117; 2 -> 72; 3 -> 184; 4 -> 86; 5 -> 216; 6 -> 128; 7 -> 48
      8 -> 154; 9 -> 246; 10 -> 107; 11 -> 138; 12 -> 227; 13 -> 230; 14 -> 82; 15 -> 71
      16 -> 133; 17 -> 24; 18 -> 116; 19 -> 209; 20 -> 157; 21 -> 252; 22 -> 78; 23 -> 148
      24 -> 80; 25 -> 6; 26 -> 90; 27 -> 161; 28 -> 175; 29 -> 93; 30 -> 156; 31 -> 56
      32 -> 104; 33 -> 126; 34 -> 68; 35 -> 76; 36 -> 165; 37 -> 233; 38 -> 109; 39 -> 46
      40 -> 225; 41 -> 173; 42 -> 180; 43 -> 96; 44 -> 205; 45 -> 114; 46 -> 32; 47 -> 87
      48 -> 192; 49 -> 135; 50 -> 199; 51 -> 40; 52 -> 47; 53 -> 34; 54 -> 189; 55 -> 159
      56 -> 88; 57 -> 231; 58 -> 170; 59 -> 119; 60 -> 85; 61 -> 198; 62 -> 42; 63 -> 218
      64 -> 210; 65 -> 99; 66 -> 37; 67 -> 141; 68 -> 33; 69 -> 21; 70 -> 134; 71 -> 13
      72 -> 152; 73 -> 248; 74 -> 164; 75 -> 196; 76 -> 122; 77 -> 238; 78 -> 108; 79 -> 66
      80 -> 11; 81 -> 7; 82 -> 236; 83 -> 228; 84 -> 8; 85 -> 67; 86 -> 220; 87 -> 59
      88 -> 232; 89 -> 183; 90 -> 247; 91 -> 197; 92 -> 203; 93 -> 97; 94 -> 249; 95 -> 98
      96 -> 137; 97 -> 52; 98 -> 94; 99 -> 81; 100 -> 39; 101 -> 155; 102 -> 166; 103 -> 158
      104 -> 242; 105 -> 111; 106 -> 70; 107 -> 244; 108 -> 120; 109 -> 241; 110 -> 65; 111 -> 73
      112 -> 101; 113 -> 253; 114 -> 176; 115 -> 187; 116 -> 91; 117 -> 223; 118 -> 4; 119 -> 79
      120 -> 12; 121 -> 237; 122 -> 186; 123 -> 240; 124 -> 41; 125 -> 2; 126 -> 19; 127 -> 28
      128 -> 212; 129 -> 243; 130 -> 208; 131 -> 235; 132 -> 15; 133 -> 125; 134 -> 38; 135 -> 204
      136 -> 214; 137 -> 226; 138 -> 151; 139 -> 60; 140 -> 229; 141 -> 102; 142 -> 20; 143 -> 188
      144 -> 245; 145 -> 217; 146 -> 113; 147 -> 153; 148 -> 18; 149 -> 1; 150 -> 239; 151 -> 112
      152 -> 25; 153 -> 123; 154 -> 194; 155 -> 169; 156 -> 185; 157 -> 51; 158 -> 45; 159 -> 16
      160 -> 23; 161 -> 61; 162 -> 118; 163 -> 84; 164 -> 131; 165 -> 95; 166 -> 115; 167 -> 174
      168 -> 139; 169 -> 215; 170 -> 219; 171 -> 31; 172 -> 10; 173 -> 55; 174 -> 62; 175 -> 53
      176 -> 30; 177 -> 100; 178 -> 143; 179 -> 207; 180 -> 179; 181 -> 77; 182 -> 17; 183 -> 190
      184 -> 105; 185 -> 202; 186 -> 57; 187 -> 224; 188 -> 162; 189 -> 0; 190 -> 26; 191 -> 50
      192 -> 58; 193 -> 181; 194 -> 92; 195 -> 121; 196 -> 171; 197 -> 172; 198 -> 74; 199 -> 127
      200 -> 142; 201 -> 35; 202 -> 160; 203 -> 144; 204 -> 163; 205 -> 182; 206 -> 103; 207 -> 195
      208 -> 191; 209 -> 36; 210 -> 89; 211 -> 136; 212 -> 22; 213 -> 250; 214 -> 177; 215 -> 254
      216 -> 234; 217 -> 130; 218 -> 3; 219 -> 29; 220 -> 63; 221 -> 43; 222 -> 167; 223 -> 251
      224 -> 201; 225 -> 149; 226 -> 54; 227 -> 221; 228 -> 5; 229 -> 145; 230 -> 132; 231 -> 211
      232 -> 140; 233 -> 64; 234 -> 9; 235 -> 147; 236 -> 222; 237 -> 146; 238 -> 206; 239 -> 106
      240 -> 83; 241 -> 14; 242 -> 75; 243 -> 200; 244 -> 44; 245 -> 110; 246 -> 150; 247 -> 129
      248 -> 255; 249 -> 27; 250 -> 213; 251 -> 193; 252 -> 168; 253 -> 178; 254 -> 49
      else -> 69
    }
  }

  /**
   * Only top-level items from CachedIntentions are put here. Only those can therefore expand a
   * submenu or supply a fix offset for preview.
   */
  private val itemsById = mutableMapOf<Int, IntentionActionWithTextCaching>()
  /**
   * Holds every converted action under its id, including option children and submenu entries.
   * Execute and preview resolve ids only through this map.
   */
  private val actionsById = mutableMapOf<Int, IntentionAction>()

  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
    val model = RdPopupMenuModel(
      emptyList(),
      RdDefaultPopupWindowContext(),
      null,
      true,
      true
    )
    // Converting the items registers their ids in both maps before any handler can receive an id.
    val items = convertItems(cachedIntentions, session)
    model.items.set(RdPopupMenuModelItems(items, 0, 0))

    model.executeItem.setSuspendPreserveClientId { lt, id ->
      executeItem(lt, id)
    }

    model.previewItem.setSuspendPreserveClientId { lt, id ->
      previewItem(lt, id)
    }

    // An expand request for an unknown id is only logged, and its submenu stays unset. Otherwise
    // the item's optionActions are converted again under new ids, and the submenu's execute
    // requests go to the same executeItem.
    model.expandSubmenu.viewNotNull(lifetime) { _, expandRequest ->
      val item = itemsById[expandRequest.expandedItem]
      if (item == null) {
        LOG.debug(decodeString(2115207660 - 53497, -2115207660 + 49805, 135207685642676L.toInt()) + expandRequest.expandedItem)
        return@viewNotNull
      }
      LOG.debug(decodeString(2115207660 - 53503, -2115207660 + 36348, 135207685642676L.toInt()) + expandRequest.expandedItem)
      val submenu = RdPopupSubmenuModel(null, true, true)
      submenu.items.set(RdPopupMenuModelItems(convertItems(item.optionActions, session), 0, 0))
      submenu.executeItem.setSuspendPreserveClientId { lt, id ->
        executeItem(lt, id)
      }
      submenu.isPrepared.set(true)
      expandRequest.submenu.set(submenu)
    }

    // isPrepared is set only after the items and all handlers are in place.
    model.isPrepared.set(true)
    return model
  }

  /**
   * Returns true when the id is unknown or the lifetime, project or editor is gone. Returns false
   * when the action is unusable in dumb mode or the editor has no PSI file. Otherwise it returns
   * the result of the marked invocation.
   */
  private suspend fun executeItem(lifetime: Lifetime, id: Int): Boolean {
    val action = actionsById[id]
      if (action == null) {
          return true
      }
    // Hints are hidden before the guards run, so they disappear even when execution stops early.
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive) return true
    if (session.project.isDisposed) return true
    if (editor.isDisposed) return true
    // While indexing is in progress, only actions that DumbService accepts for the current context
    // may run.
    if (!DumbService.getInstance(session.project).isUsableInCurrentContext(action)) return false
    // The PSI file is read only once all documents are committed, so the action sees PSI that
    // matches the editor text.
    val file = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      PsiUtilBase.getPsiFileInEditor(editor, session.project)
    } ?: return false
    val feelLuckUi = BackendFeelLuckyUiHelper.getInstance(session.appSession)

    val action2 = action
    // The invocation is tagged with a marker token built from the action. It runs in a
    // non-cancelable section so cancellation cannot interrupt chooseActionAndInvoke partway
    // through.
    return feelLuckUi.executeWithUiInteractionMarker(IntentionActionFeelLuckyUiMarker.createToken(action2)
    ) {
      Cancellation.withNonCancelableSection().use {
        ShowIntentionActionsHandler.chooseActionAndInvoke(file, editor, action2, action2.text)
      }
    }
  }

  /**
   * Uses the same guards as executeItem, but every failed check yields null instead of a boolean.
   */
  private suspend fun previewItem(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
    val action = actionsById[id]
      if (action == null) {
          return null
      }
    HintManager.getInstance().hideAllHints()
    if (lifetime.isNotAlive) return null
    if (session.project.isDisposed) return null
    if (editor.isDisposed) return null
    if (!DumbService.getInstance(session.project).isUsableInCurrentContext(action)) return null
    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      val file = PsiUtilBase.getPsiFileInEditor(editor, session.project) ?: return@constrainedReadAction null

      // Items missing from itemsById, such as option children, fall back to -1 as the fix offset.
      val fixOffset = itemsById[id]?.fixOffset ?: -1
      val previewInfo = IntentionPreviewComputable(
        session.project, action, file, editor, fixOffset
      ).call()
      val converted = previewInfo.toRd()
      // When the preview result has no model form, its class name and value are traced and null is
      // returned to the client.
      if (converted == null) {
        LOG.trace {
          decodeString(201585660 + 19138, -201585660 - 15854, 75711885105147L.toInt()) +
          previewInfo::class.java.simpleName +
          decodeString(201585660 + 19139, -201585660 - 32741, 75711885105147L.toInt()) +
          previewInfo
        }
      }
      converted
    }
  }

  /**
   * Unsupported actions are dropped before ids are assigned. Each surviving item takes its icon
   * and kind from the same CachedIntentions.
   */
  private fun convertItems(
    cachedIntentions: CachedIntentions,
    session: ClientProjectSession
  ): List<RdPopupMenuModelItem> {
    return cachedIntentions.allActions
      .filter { isSupported(it.action, session) }
      .map {
        convertItem(it, cachedIntentions.getIcon(it), getKind(cachedIntentions, it), session)
      }
  }

  /**
   * The first matching list wins. An action that is in both errorFixes and intentions is reported
   * as ErrorFix.
   */
  private fun getKind(cachedIntentions: CachedIntentions, action: IntentionActionWithTextCaching): RdPopupMenuItemKind {
    return when {
      action in cachedIntentions.errorFixes -> RdPopupMenuItemKind.ErrorFix

      action in cachedIntentions.inspectionFixes -> RdPopupMenuItemKind.InspectionFix

      action in cachedIntentions.intentions -> RdPopupMenuItemKind.Intention

      action in cachedIntentions.gutters -> RdPopupMenuItemKind.Gutter

      action in cachedIntentions.notifications -> RdPopupMenuItemKind.Notification

      else -> RdPopupMenuItemKind.Other
    }
  }

  /**
   * Delegates are unwrapped first, so a wrapped PriorityAction still reports its priority. Actions
   * that are not PriorityAction get null.
   */
  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    val action = IntentionActionDelegate.unwrap(intention)
    if (action !is PriorityAction) return null

    return when (action.priority) {
      PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
      PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
      PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
      PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
      PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
    }
  }

  private fun convertItem(
    item: IntentionActionWithTextCaching,
    icon: Icon?,
    kind: RdPopupMenuItemKind,
    session: ClientProjectSession
  ): RdPopupMenuModelItem {
    // Ids come from the shared idCounter, so every converted item, at any depth, gets an id that
    // no other item has.
    val itemId = idCounter.incrementAndGet()
    itemsById[itemId] = item
    val action = item.action
    actionsById[itemId] = action

    return doConvertItem(action, itemId, icon, item.optionActions, kind, session)
  }

  /**
   * Only intentions that are also AnAction instances can have an action id. All others yield null.
   */
  private fun tryGetActionId(intention: IntentionAction): String? {
    return if (intention is AnAction) {
      return ActionManager.getInstance().getId(intention)
    } else null
  }

  private fun isSupported(action: IntentionAction, projectSession: ClientProjectSession): Boolean {
    // RunInspectionIntention is offered to the controller only
    val isSupported =
      projectSession.isController || action !is
          RunInspectionIntention
    return isSupported
  }

  /**
   * Overload for plain action lists, used for option children and for submenus built on expand.
   */
  private fun convertItems(
    intentions: List<IntentionAction>,
    session: ClientProjectSession
  ): List<RdPopupMenuModelItem> {
    return intentions
      .filter { isSupported(it, session) }
      .map {
        convertItem(it, emptyList(), session)
      }
  }

  /**
   * The icon is asked for with flags 0. The kind is always Other. The item goes only into
   * actionsById, so it cannot be expanded or give a fix offset.
   */
  private fun convertItem(
    intention: IntentionAction,
    children: List<IntentionAction>,
    session: ClientProjectSession
  ): RdPopupMenuModelItem {
    val icon = if (intention is Iconable) {
      intention.getIcon(0)
    } else null

    val itemId = idCounter.incrementAndGet()
    actionsById[itemId] = intention

    return doConvertItem(intention, itemId, icon, children, RdPopupMenuItemKind.Other, session)
  }

  /**
   * Builds the wire item for both overloads. The customizable properties are present only for
   * CustomizableIntentionAction. The shortcut shown is the first string presentation of the
   * action's shortcut set, if there is one.
   */
  private fun doConvertItem(
        intention: IntentionAction,
        itemId: Int,
        icon: Icon?,
        children: List<IntentionAction>,
        kind: RdPopupMenuItemKind,
        session: ClientProjectSession
    ): RdPopupMenuModelItem {
        val customizable = if (intention is CustomizableIntentionAction) {
            RdCustomizableIntentionActionProperties(
                intention.isShowIcon,
                intention.isSelectable,
                intention.isShowSubmenu,
                intention.tooltipText
            )
        } else null
    return RdPopupMenuModelItem(
      itemId,
      icon?.toModel(),
      null,
      intention.text.toRichAttributedText(),
      IntentionActionWithTextCaching.getShortcutSet(intention)?.stringPresentation?.firstOrNull()?.toRichAttributedText(),
      tryGetActionId(intention),
      null,
      null,
      false,
      true,
      !children.isEmpty(),
      false,
      convertItems(children, session),
      kind,
      getPriority(intention),
      customizable
    )
  }
}
