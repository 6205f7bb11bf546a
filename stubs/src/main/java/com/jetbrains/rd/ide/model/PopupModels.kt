// Stand-in for the generated models of the popups and balloons that a client's frontend shows: each is a Be control
// with a title, kept in the client's popup model while it is shown.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

class BePopup(val title: String?, val content: BeControl)

/** The popups and balloons a client shows, by id. */
class BePopupsModel {
  val bePopups = ViewableMap<Int, BePopup>()
  val beBalloons = ViewableMap<Int, BeBalloon>()
}

enum class BePopupPosition { Above, Below, Left, Right }

/** Where a popup shows: at a point, in a text control, at an anchor in it, or at a line of its gutter. */
open class BePopupPositionContext

open class BePopupPositionEditorContext(val textControlId: TextControlId, val position: BePopupPosition?) : BePopupPositionContext()

data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)

class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, textControlId: TextControlId, position: BePopupPosition?)
  : BePopupPositionEditorContext(textControlId, position)

class BePopupPositionEditorGutterContext(val lineNumber: Int, val control: TextControlId, val position: BePopupPosition?)
  : BePopupPositionContext()

class BeBalloonSettings(val title: String?)

/** A balloon: the client lays it out again on [updateLayout] and hides it with a result on [hideWithResult]. */
class BeBalloon(val content: BeControl, val settings: BeBalloonSettings) {
  val context: IProperty<BePopupPositionContext?> = Property(null)
  val updateLayout = Signal<Unit>()
  val hideWithResult = Signal<Boolean>()
}
