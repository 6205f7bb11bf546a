/*
 * A clickable toolbar widget that lays out an icon, a status label and a host text in one row and
 * runs the wrapped action when clicked. The constructor copies the Presentation's current values,
 * and a property change listener keeps the text, tooltip, icon and status in step afterwards.
 * Mouse events set the rollover and pressed flags, getPopState turns them into a button state, and
 * that state picks the background that gets painted. A left-button release while the pointer is
 * over the widget performs the action through ActionManagerEx and then asks the enclosing toolbar
 * to refresh.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

@Suppress("UseJBColor")
class HostLabelDropdown(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {

  /**
   * True while hostLabel is attached to the panel. updateShowState compares against it so the
   * label is never added or removed twice, and getBackgroundColor uses it to return no colour for
   * non-hover states while the label is hidden.
   */
  private var _shouldShow = true

  private val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * Each child label forwards its mouse events to the panel through fixHoveringOnMainToolbar after
   * handling them itself.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val look = ActionButtonLook.SYSTEM_LOOK

  /**
   * Hover and press flags set by processMouseEvent and combined in getPopState.
   */
  private var myRollover = false
  private var myMouseDown = false

  /**
   * Stored in hostLabel, so changing it resizes that label rather than the panel directly.
   */
  private var text: String
    get() = hostLabel.text
    set(value) { hostLabel.text = value }

  private var tooltipText: String?
    get() = hostLabel.toolTipText
    private set(value) { updateToolTipText(value) }

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false

    background = JBColor.PanelBackground

    border = BorderFactory.createEmptyBorder()
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    // Focus is only possible with a screen reader active, which is the only way getPopState can
    // return SELECTED.
    isFocusable = ScreenReader.isActive()

    // Enables mouse event delivery to processMouseEvent even though no listener is registered on
    // the panel.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    presentation.text?.let { text = it }
    iconLabel.icon = presentation.icon
    (presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY) as StatusLabelUpdate?)?.let { (kind, message) ->
      statusLabel.updateStatus(kind, message)
    }
    presentation.addPropertyChangeListener { event ->
      when (event.propertyName) {
        Presentation.PROP_TEXT -> (event.newValue as? String)?.let { text = it }
        Presentation.PROP_DESCRIPTION -> tooltipText = event.newValue as? String
        Presentation.PROP_ICON -> (event.newValue as? Icon)?.let { iconLabel.icon = it }
        // Property names arrive as strings, so the status key is matched through its string form.
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
          (event.newValue as? StatusLabelUpdate)?.let { (kind, message) ->
            statusLabel.updateStatus(kind, message)
          }
        }
      }
    }
    // Computed while the flags are still false, so this is the header background for the NORMAL
    // state.
    background = getBackgroundColor()
    // The order of these calls fixes the visual order: icon, status, host. updateShowState adds
    // hostLabel back at the end, which keeps it last.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  // Forwards mouse events of the child labels to this component so hovering works on the main toolbar
  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    if (place != "MainToolbar") return
    // The event still has the child as its source. Forwarding it lets a child's enter event set
    // the panel's rollover again after the pointer leaves the panel's own area for that child.
    this.processMouseEvent(e)
  }

  fun updateShowState(shouldShow: Boolean) {
    if (!shouldShow) {
      if (_shouldShow) {
        remove(hostLabel)
      }
    } else if (!_shouldShow) {
      add(hostLabel)
    }
    _shouldShow = shouldShow
  }

  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
    } else {
      look.paintBackground(g, this)
    }
  }

  private fun paintBackgroundNewUi(g: Graphics) {
    // With isOpaque false, returning here leaves the widget transparent when it is neither
    // hovered, pressed nor focused.
    if (this.getPopState() == ActionButtonComponent.NORMAL) return

    val rect = Rectangle(this.size)
    // Null only in SELECTED state while the host label is hidden, and then nothing is painted.
    val color = getBackgroundColor() ?: return

    val g2d = g.create() as Graphics2D
    try {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float

      g2d.color = color
      g2d.fill(RoundRectangle2D.Float(rect.x.toFloat(), rect.y.toFloat(), rect.width.toFloat(), rect.height.toFloat(), arc, arc))
    } finally {
      g2d.dispose()
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
      return
    }
    (look ?: return).updateUI()
  }

  private fun updateToolTipText(description: @Nls String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
    } else {
      // Any earlier tooltip is removed first so they don't pile up, and a null or empty
      // description leaves none installed.
      HelpTooltip.dispose(this)
      if (!description.isNullOrEmpty()) {
        val ht = HelpTooltip()
        ht.setDescription(description)
        ht.installOn(this)
      }
    }
  }

  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    if (e.isMetaDown) {
      return true
    }
    // Only plain left-button presses count. Meta-down events and other buttons leave the pressed
    // state and the action untouched.
    return e.button != MouseEvent.BUTTON1
  }

  private fun performAction(e: MouseEvent) {
    val dataContext = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(dataContext, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!isEnabled) return
    // The action runs inside the action manager's before/after callbacks. A false isPerformed, as
    // when the action is not run, skips the statistics and the toolbar refresh.
    val performed = (event.actionManager as ActionManagerEx).performWithActionCallbacks(action, event) {
      this.actionPerformed(event)
    }
    if (!performed.isPerformed) return
    val performedUserPresentation = event.inputEvent is MouseEvent
    if (performedUserPresentation) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }
    // Asks the enclosing toolbar, if there is one, to re-evaluate its actions after this one has
    // run.
    val toolbar = ActionToolbar.findToolbarBy(this)
    toolbar?.updateActionsAsync()
  }

  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    if (e.isConsumed) return

    val skipPress = checkSkipPressForEvent(e)
    when (e.id) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress) return
        if (!isEnabled) return
        myMouseDown = true
        repaint()
      }

      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress) return
        if (!isEnabled) return
        myMouseDown = false
        // Example: press inside, drag out (MOUSE_EXITED clears myRollover), release outside, and
        // no action runs.
        if (myRollover) {
          performAction(e)
        }
        repaint()
      }

      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }

      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  /**
   * Width follows the children's layout, while height is pinned to the toolbar's default minimum
   * button height.
   */
  override fun getPreferredSize(): Dimension {
    return Dimension(
      super.getPreferredSize().width,
      ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height
    )
  }

  override fun getPopState(): Int {
      // Checked in priority order: hovered and pressed gives PUSHED, hovered alone gives POPPED,
      // otherwise focus decides between SELECTED and NORMAL. Every state except NORMAL needs the
      // widget to be enabled.
      if (myRollover && myMouseDown && isEnabled) return ActionButtonComponent.PUSHED
      if (myRollover && isEnabled) return ActionButtonComponent.POPPED
      return if (isFocusOwner) ActionButtonComponent.SELECTED else ActionButtonComponent.NORMAL
  }

  private fun getBackgroundColor(): Color? {
    return when (getPopState()) {
      // Same hover colour for both PUSHED and POPPED, falling back to the foreground colour if the
      // theme does not define the key.
      ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED -> JBColor.namedColor("Button.darculaFlatLaF.hoverBackground", JBColor.foreground())
      else -> {
        if (_shouldShow) getHeaderBackgroundColor(this, getPopState()) else null
      }
    }
  }
}
