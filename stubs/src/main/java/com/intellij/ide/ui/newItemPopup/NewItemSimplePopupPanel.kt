// Stand-in for the host IDE platform's "new item" popup panel: a name field over a list of kinds; applying creates
// the item.
package com.intellij.ide.ui.newItemPopup

import com.intellij.util.Consumer
import java.awt.event.InputEvent
import javax.swing.JPanel

open class NewItemSimplePopupPanel : JPanel() {
  var applyAction: Consumer<InputEvent?> = Consumer {}
}
