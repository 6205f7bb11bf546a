package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.BePopupsModel
import java.util.concurrent.ConcurrentHashMap

/** A client's popup model: the popups and balloons it shows. Disposed, it ends what was shown in it. */
class BackendPopupModelHost : Disposable {
  /**
   * The model the client watches. Popups come and go in its bePopups by id.
   */
  val uiModel = BePopupsModel()

  /** The popups shown, by their id in [uiModel]. */
  internal val shownPopups = ConcurrentHashMap<Int, BackendBeAbstractPopup>()

  /**
   * Nothing is freed here. The lifetimes of shown popups are nested in this host and end with it.
   */
  override fun dispose() {}

  companion object {
    fun getInstance(session: ClientAppSession): BackendPopupModelHost = session.service()
  }
}
