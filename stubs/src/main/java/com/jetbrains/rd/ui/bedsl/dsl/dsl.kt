// Stand-in for the rd UI DSL: grid builders (rows of cells), labels, check boxes, text boxes, combo
// boxes, a scrollable panel, and the modifiers of a control's margin, size, style and validation.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeCheckbox
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeFontStyle
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeScrollablePanel
import com.jetbrains.ide.model.uiautomation.BeScrollbarPolicy
import com.jetbrains.ide.model.uiautomation.BeSizingType
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.ui.bedsl.dsl.util.ValidationCheckResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

/** Builds a grid of one control per row. */
class VerticalGridBuilder {
  internal val rows = ArrayList<List<Pair<BeSizingType, BeControl>>>()

  fun row(control: () -> BeControl) {
    rows += listOf(BeSizingType.Fill to control())
  }
}

/** Builds a grid whose rows hold several cells: a new row starts with [newRowChild]. */
class SpanGridBuilder {
  internal val rows = ArrayList<MutableList<Pair<BeSizingType, BeControl>>>()

  fun newRowChild(horizontal: BeSizingType, vertical: BeSizingType, control: () -> BeControl) {
    rows += mutableListOf(horizontal to control())
  }

  fun existingRowChild(horizontal: BeSizingType, control: () -> BeControl) {
    if (rows.isEmpty()) rows += mutableListOf<Pair<BeSizingType, BeControl>>()
    rows.last() += horizontal to control()
  }
}

fun verticalGrid(build: VerticalGridBuilder.() -> Unit): BeGrid = BeGrid(VerticalGridBuilder().apply(build).rows)

fun verticalGrid(id: String, build: SpanGridBuilder.() -> Unit): BeGrid = BeGrid(SpanGridBuilder().apply(build).rows)

fun scrollablePanel(title: String?, policy: BeScrollbarPolicy, content: () -> BeControl): BeControl =
  BeScrollablePanel(content(), policy)

fun label(text: String): BeLabel = BeLabel(Property(text))

fun label(text: IPropertyView<String>, lifetime: Lifetime): BeLabel = BeLabel(text)

fun checkbox(text: String, checked: IProperty<Boolean>, lifetime: Lifetime): BeCheckbox = BeCheckbox(text, checked)

fun textBox(text: IProperty<String>, lifetime: Lifetime): BeTextBox = BeTextBox(text)

fun <T> combobox(selected: IProperty<T>, lifetime: Lifetime, items: List<T>, presentation: (T) -> BeControl): BeControl =
  combobox(lifetime, items, selected.value, "", { selected.set(it) }, presentation).also { box ->
    selected.change.advise(lifetime) { box.selectedIndex.set(items.indexOf(it)) }
  }

/** A combo box of [items] that starts at [selected] and tells [onSelected] of the item the client selects. */
fun <T> combobox(lifetime: Lifetime, items: List<T>, selected: T, title: String, onSelected: (T) -> Unit,
                 presentation: (T) -> BeControl): BeComboBox {
  val box = BeComboBox(items.map(presentation).toMutableList(), Property(items.indexOf(selected)))
  box.selectedIndex.change.advise(lifetime) { index -> items.getOrNull(index)?.let(onSelected) }
  return box
}

fun <T : BeControl> T.withBorder(border: BeBorder): T = also { it.border = border }

fun <T : BeControl> T.withMargin(top: Int = 0, left: Int = 0, bottom: Int = 0, right: Int = 0): T =
  also { it.margin = listOf(top, left, bottom, right) }

fun <T : BeControl> T.withMinSize(width: Int? = null): T = also { it.minWidth = width }

fun <T : BeControl> T.withMaxSize(width: Int? = null): T = also { it.maxWidth = width }

fun <T : BeControl> T.withCustomTextStyle(style: BeFontStyle): T = also { it.fontStyle = style }

fun BeTextBox.withValidationRule(lifetime: Lifetime, rule: (String) -> ValidationCheckResult): BeTextBox =
  also { it.validation = rule }
