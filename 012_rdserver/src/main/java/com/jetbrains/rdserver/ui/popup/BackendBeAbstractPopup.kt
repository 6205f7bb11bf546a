/*
 * Mirrors a JBPopup into a client's popup model. Showing builds the content's Be model under a
 * lifetime nested in the session's BackendPopupModelHost and publishes it under this popup's id.
 * Closing, by a chosen item or a cancel, withdraws the model and ends that lifetime. shownLifetime
 * alone tells shown from closed, so a second show or a second close does nothing.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.jetbrains.rd.ide.model.BePopup
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Window
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.SwingUtilities

/** A popup that a client's frontend shows: while shown, its model is in the client's popup model. */
open class BackendBeAbstractPopup(private val settings: BePopupSettings, private var contentProvider: BeListPopupContentProvider<*>) : JBPopup {
  private val host = BackendPopupModelHost.getInstance(settings.session)
  /**
   * Comes from the companion counter, so ids start at 1 and differ across all popups of every
   * session; the same id keys both of the host's maps.
   */
  private val id = idCounter.incrementAndGet()
  private var shownLifetime: LifetimeDefinition? = null

  fun setPopupContentProvider(provider: BeListPopupContentProvider<*>) {
    contentProvider = provider
  }

  override fun showInFocusCenter() {
    if (shownLifetime != null) return
    val lifetime = host.defineNestedLifetime()
    shownLifetime = lifetime
    settings.popupListeners.forEach { it?.beforeShown(LightweightWindowEvent(this)) }
    val trackOptions = TrackOptions(settings.session, conversionContext = BeConversionContext.POPUP)
    // Choosing an item closes the popup as OK, and the model's subscriptions end with this
    // lifetime.
    val content = contentProvider.createModel(lifetime, trackOptions) { close(true) }
    host.shownPopups[id] = this
    host.uiModel.bePopups[id] = BePopup(settings.title, content)
  }

  override fun cancel() {
    // Only an explicit false from the callback keeps the popup open; no callback, or true, closes
    // it as cancelled.
    if (settings.cancelCallback?.compute() == false) return
    close(false)
  }

  override fun isVisible(): Boolean = shownLifetime != null

  private fun close(isOk: Boolean) {
    val lifetime = shownLifetime ?: return
    // Cleared before anything else, so a close reached again during teardown returns at once.
    shownLifetime = null
    host.uiModel.bePopups.remove(id)
    host.shownPopups.remove(id)
    lifetime.terminate()
    settings.popupListeners.forEach { it?.onClosed(LightweightWindowEvent(this, isOk)) }
  }

  companion object {
    private val idCounter = AtomicInteger()

    /** The window that holds the content of the popup shown to the client of [session] under [id]. */
    fun getPopupWindow(id: Int, session: ClientAppSession): Window? =
      BackendPopupModelHost.getInstance(session).shownPopups[id]?.let { SwingUtilities.getWindowAncestor(it.contentProvider.component) }
  }
}
