// Stand-in for the host IDE platform's balloons: a balloon shown at a point or beside a component, and the listener
// told when one is shown.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.Disposable
import com.intellij.ui.awt.RelativePoint
import com.intellij.util.messages.Topic
import com.intellij.util.ui.PositionTracker
import java.awt.Dimension
import java.awt.Rectangle
import javax.swing.JComponent
import javax.swing.JLayeredPane

interface Balloon : Disposable {
  @Suppress("EnumEntryName")
  enum class Position { below, above, atLeft, atRight }

  fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Position?)
  fun show(target: RelativePoint?, preferredPosition: Position?)
  fun show(pane: JLayeredPane?)
  fun showInCenterOf(component: JComponent?)
  fun getPreferredSize(): Dimension
  fun setBounds(bounds: Rectangle?)
  fun addListener(listener: JBPopupListener)
  fun hide()
  fun hide(ok: Boolean)
  fun setAnimationEnabled(enabled: Boolean)
  fun wasFadedIn(): Boolean
  fun wasFadedOut(): Boolean
  fun isDisposed(): Boolean
  fun setTitle(title: String?)
  fun revalidate()
  fun revalidate(tracker: PositionTracker<Balloon>)
}

interface BalloonListener {
  fun balloonShown(balloon: Balloon)

  companion object {
    @JvmField
    val TOPIC = Topic(BalloonListener::class.java)
  }
}
