// Stand-in for the generated model of the popup menus a client shows (the Alt+Enter menu): items with their icon,
// text, shortcut, kind and priority; the client asks to run or preview an item, or to expand its submenu.
package com.jetbrains.ide.model.popups

import com.intellij.ide.ui.icons.IconId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

data class RdRichAttributedText(val text: String)

enum class RdPopupMenuItemKind { ErrorFix, InspectionFix, Intention, Gutter, Notification, Other }

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }

class RdCustomizableIntentionActionProperties(val isShowIcon: Boolean, val isSelectable: Boolean, val isShowSubmenu: Boolean,
                                              val tooltipText: String?)

class RdIntentionPreviewInfo(val html: String)

class RdDefaultPopupWindowContext

class RdPopupMenuModelItem(
  val id: Int,
  val icon: IconId?,
  val selectedIcon: IconId?,
  val text: RdRichAttributedText,
  val shortcut: RdRichAttributedText?,
  val actionId: String?,
  val description: String?,
  val separatorText: String?,
  val isSeparatorAbove: Boolean,
  val isEnabled: Boolean,
  val hasSubmenu: Boolean,
  val isSelected: Boolean,
  val children: List<RdPopupMenuModelItem>,
  val kind: RdPopupMenuItemKind,
  val priority: RdPopupMenuItemPriority?,
  val customizableProperties: RdCustomizableIntentionActionProperties?,
)

class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int, val scrollIndex: Int)

/** The client asks for the submenu of [expandedItem]; the backend answers in [submenu]. */
interface RdExpandSubmenuRequest {
  val expandedItem: Int
  val submenu: IProperty<RdPopupSubmenuModel?>
}

open class RdPopupSubmenuModel(val title: String?, val isSearchable: Boolean, val closeOnExecute: Boolean) {
  val items: IProperty<RdPopupMenuModelItems> = Property(RdPopupMenuModelItems(emptyList(), 0, 0))
  val executeItem = RdCall<Int, Boolean>("executeItem")
  val isPrepared: IProperty<Boolean> = Property(false)
}

class RdPopupMenuModel(val toolbarActions: List<RdPopupMenuModelItem>, val context: RdDefaultPopupWindowContext, title: String?,
                       isSearchable: Boolean, closeOnExecute: Boolean) : RdPopupSubmenuModel(title, isSearchable, closeOnExecute) {
  val previewItem = RdCall<Int, RdIntentionPreviewInfo?>("previewItem")
  val expandSubmenu: IProperty<RdExpandSubmenuRequest?> = Property(null)
}
