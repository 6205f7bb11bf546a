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
  var border: BeBorder? = null

  /** The controls inside this one. */
  open val children: List<BeControl>
    get() = emptyList()
}

class BeLabel(val text: IPropertyView<String>) : BeControl()

class BeButton(val text: String, val action: () -> Unit) : BeControl()

class BeLink(val text: String, val action: () -> Unit) : BeControl()

class BeCheckbox(val text: String, val checked: IProperty<Boolean>) : BeControl()

class BeTextBox(val text: IProperty<String>) : BeControlWithValidationOnProperty() {
  var validation: (String) -> Any? = { null }
}

/** A combo box of [values], one shown per item; the client selects one by its index. */
class BeComboBox(val values: MutableList<BeControl>, val selectedIndex: IProperty<Int>) : BeControlWithValidationOnProperty() {
  override val children: List<BeControl>
    get() = values
}

/** An editable combo box: [editor] edits the value, [values] are offered. */
class BeEditorComboBox(val editor: BeControl) : BeControlWithValidationOnProperty() {
  val values = ArrayList<BeControl>()
  val selectedIndex: IProperty<Int> = Property(-1)

  override val children: List<BeControl>
    get() = listOf(editor) + values
}

/** A control that can be turned off and that shows how its value validates. */
abstract class BeControlWithValidationOnProperty : BeControl() {
  val enabled: IProperty<Boolean> = Property(true)
  val validationResult: IProperty<ValidationResult> = Property(ValidationResult(ValidationStates.validationPassed))
  val validationStyle: IProperty<ValidationStyle> = Property(ValidationStyle.Border)
}

class ValidationResult(val state: ValidationStates)

enum class ValidationStyle { Border, InnerBorder }

open class BeBorder

class BeEmptyBorder : BeBorder()

/** A grid's rows, each a list of cells with their horizontal and vertical sizing. */
class BeGrid(val rows: List<List<Pair<BeSizingType, BeControl>>>) : BeControl() {
  override val children: List<BeControl>
    get() = rows.flatMap { row -> row.map { it.second } }
}

class BeScrollablePanel(val content: BeControl, val policy: BeScrollbarPolicy) : BeControl() {
  override val children: List<BeControl>
    get() = listOf(content)
}

class BeCollapsiblePanel(val title: String, val content: BeControl, expanded: Boolean) : BeControl() {
  override val children: List<BeControl>
    get() = listOf(content)

  val isExpanded: IProperty<Boolean> = Property(expanded)
}

enum class BeFontStyle { REGULAR, MONOSPACE }

enum class BeScrollbarPolicy { VERTICAL }

enum class BeSizingType { Fit, Fill }

@Suppress("EnumEntryName")
enum class ValidationStates { validationPassed, validationWarning, validationError }

/** A list of items; the client selects one and chooses the selected ones (by their indices). */
class BeList(val items: List<BeControl>) : BeControl() {
  val selectedIndex: IProperty<Int> = Property(-1)
  val chosen = com.jetbrains.rd.util.reactive.Signal<List<Int>>()

  override val children: List<BeControl>
    get() = items
}

/** A control with behaviours (shortcuts, double clicks) around [content]. */
open class BeBehaviorControl(val content: BeControl) : BeControl() {
  /** What the client does on a shortcut (consuming the key event or not) or a double click. */
  val shortcuts = ArrayList<Triple<com.intellij.openapi.actionSystem.ShortcutSet, Boolean, () -> Unit>>()
  var doubleClick: (() -> Unit)? = null

  override val children: List<BeControl>
    get() = listOf(content)
}

enum class BeScrollSettings { NONE, AUTOSCROLL_TO_SELECTION }

/** A tree of lines under an invisible root, each line selectable. */
class BeTreeGrid(val fakeRoot: BeTreeGridLine) : BeControl() {
  class Configuration {
    val autoScroll: IProperty<BeScrollSettings> = Property(BeScrollSettings.NONE)
  }

  val configuration = Configuration()

  override val children: List<BeControl>
    get() = listOf(fakeRoot)
}

class BeTreeGridLine(override val children: List<BeTreeGridLine>) : BeControl() {
  val isSelected: IProperty<Boolean> = Property(false)
}
