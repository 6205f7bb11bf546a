// Stand-in for the generated models of the popups and balloons that a client's frontend shows: each is a Be control
// with a title, kept in the client's popup model while it is shown.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.ViewableMap

class BePopup(val title: String?, val content: BeControl)

/** The popups and balloons a client shows, by id. */
class BePopupsModel {
  val bePopups = ViewableMap<Int, BePopup>()
}
