// Stand-in for the generated model of the IDE's remote UI controls: a tree of controls with their
// margins, sizes, visibility and text style, which a client would draw (there is no client here).
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

open class BeControl {
  val visible: IProperty<Boolean> = Property(true)
  var margin: List<Int> = listOf(0, 0, 0, 0)
  var minWidth: Int? = null
  var maxWidth: Int? = null
  var fontStyle: BeFontStyle = BeFontStyle.REGULAR
}

class BeLabel(val text: IPropertyView<String>) : BeControl()

class BeButton(val text: String, val action: () -> Unit) : BeControl()

class BeLink(val text: String, val action: () -> Unit) : BeControl()

class BeCheckbox(val text: String, val checked: IProperty<Boolean>) : BeControl()

class BeTextBox(val text: IProperty<String>) : BeControl() {
  var validation: (String) -> Any? = { null }
}

class BeComboBox<T>(val selected: IProperty<T>, val items: List<T>, val presentation: (T) -> BeControl) : BeControl()

/** A grid's rows, each a list of cells with their horizontal and vertical sizing. */
class BeGrid(val rows: List<List<Pair<BeSizingType, BeControl>>>) : BeControl()

class BeScrollablePanel(val content: BeControl, val policy: BeScrollbarPolicy) : BeControl()

class BeCollapsiblePanel(val title: String, val content: BeControl, expanded: Boolean) : BeControl() {
  val isExpanded: IProperty<Boolean> = Property(expanded)
}

enum class BeFontStyle { REGULAR, BOLD, ITALIC, MONOSPACE }

enum class BeScrollbarPolicy { VERTICAL, HORIZONTAL, BOTH }

enum class BeSizingType { Fit, Fill }

@Suppress("EnumEntryName")
enum class ValidationStates { validationPassed, validationWarning, validationError }

/** A list of items; the client selects one and chooses the selected ones (by their indices). */
class BeList(val items: List<BeControl>) : BeControl() {
  val selectedIndex: IProperty<Int> = Property(-1)
  val chosen = com.jetbrains.rd.util.reactive.Signal<List<Int>>()
}

/** A control with behaviours (shortcuts, double clicks) around [content]. */
open class BeBehaviorControl(val content: BeControl) : BeControl()
