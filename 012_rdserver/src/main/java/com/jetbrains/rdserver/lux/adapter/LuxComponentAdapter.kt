/*
 * Mirrors an AWT window to a remote Lux client through an LxPanel model. The init block subscribes
 * to the model's position, size, events, visibility, graphics configuration and repaint requests
 * and applies each one to the window; the send methods push the window's own geometry back into
 * the model. One shared reenterLock flag stops a change applied from one side from being echoed
 * back to the other. Drawing happens only while bound: bindTo obtains a graphics adapter for a
 * lifetime scoped to both this adapter and the connection, and unbind, or the end of either
 * lifetime, disposes it. Layout notifications hold back repaints and queued actions until the
 * layout finishes.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.adapter

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.platform.impl.toolkit.IdeGraphicsEnvironment
import com.intellij.platform.impl.toolkit.IdeKeyboardFocusManagerPeer
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.util.ui.ImageUtil
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.platform.codeWithMe.lux.fromLxInt
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.intersect
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import com.jetbrains.rdserver.lux.local.LuxBackendLocalBindingManager
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.util.UnattendedHostEventHelper
import com.jetbrains.rdserver.lux.util.fromModel
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Image
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.awt.image.ColorModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.function.Consumer
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import sun.awt.AWTAccessor

/**
 * Base class for adapters that mirror a [Window] to a Lux client.
 *
 * Listens to changes of the [LxPanel] model like its events, size and position, and processes them.
 */
abstract class LuxComponentAdapter protected constructor(
  outerLifetime: Lifetime,
  protected val model: LxPanel,
  val window: Window
) {
  protected val logger = Logger.getInstance(LuxComponentAdapter::class.java)
  /**
   * A second logger whose category is this class name with a prefix. When its trace level is on,
   * each state-changing method logs a fresh Throwable, which records the stack of the caller.
   */
  protected val paranoidLogger = Logger.getInstance(
    decryptString(-320466150 - 11663, -320466150 - 24349, 21259767643461L.toInt()) + LuxComponentAdapter::class.java.name)

  /**
   * Everything this adapter subscribes to or registers is scoped to this nested lifetime, and
   * ending it runs dispose through the handler set up in init.
   */
  val lifetime = outerLifetime.createNested()
  /**
   * Set only while bound. The termination handler that bindTo installs clears it, so it never
   * outlives its graphics adapter.
   */
  private var bindingLifetime: LifetimeDefinition? = null
  val disposable: Disposable = lifetime.createNestedDisposable()
  protected val contentPane: Container
    get() = (window as? RootPaneContainer)?.contentPane ?: window

  /**
   * The id is registered for this adapter's lifetime, so it is only valid until the adapter is
   * disposed.
   */
  val luxId = LuxHostService.instance.register(lifetime, this)

  /**
   * Null while unbound, because the session is reached through the graphics adapter's connection.
   */
  val session: ClientAppSession?
    get() = graphicsAdapter?.connection?.session

  /**
   * Being non-null is exactly what isBound means. bindTo assigns it, and the binding lifetime's
   * termination disposes it and sets it back to null.
   */
  private var graphicsAdapter: LuxGraphicsAdapter? = null
  val isBound: Boolean
    get() = graphicsAdapter != null

  /**
   * Applies a visibility change that came from the client. If a local change is already being
   * written to the model, the lock makes this return early, so the value is not written back to
   * the window.
   */
  private fun receiveVisibilityChange(v: Boolean) {
    if (reenterLock) return
    reenterLock = true
    try {
      window.isVisible = v
      if (v && isBound) window.repaint()
    }
    finally {
      reenterLock = false
    }
  }

  /**
   * Runs [action], which dispatches an event received from the client.
   *
   * @return `true` if a received key event has to be reported back to the client as unprocessed.
   */
  protected open fun runWithKeyEventCatching(action: () -> Unit): Boolean {
    // The default treats every event as handled, so receiveEvent never reports key events back
    // unless a subclass overrides this.
    action()
    return false
  }

  private fun receiveEvent(event: LxEvent) {
    // Events can only be dispatched on behalf of a client session. Without a binding there is
    // none, so the event is logged as an error and dropped.
    val session = session
    if (session == null) {
      val key = 60288526657781L.toInt()
      logger.error(decryptString(70777800 - 52113, 70777800 - 43782, key) + event +
                   decryptString(70777800 - 52114, 70777800 - 35140, key) + this)
      return
    }

    val handled = runWithKeyEventCatching {
      // A dragged event is converted together with the last press this adapter dispatched, so the
      // resulting drag is tied to the press that started it.
      val isDragged = (event is LxMouseEvent && event.type == LxMouseEventType.Dragged)
      // Dispatching under the session's client id makes code that runs during dispatch see the
      // remote client as the current one.
      val selfDispatchedEvent = ClientId.withClientId(session.clientId) {
        UnattendedHostEventHelper.convertAndDispatchLxEvent(session, event, window, if (isDragged) lastMousePressedEvent else null)
      }

      if (selfDispatchedEvent?.id == MouseEvent.MOUSE_PRESSED) {
        // Only presses are remembered. Other events leave the last press in place, so every later
        // drag reuses it until the next press arrives.
        lastMousePressedEvent = selfDispatchedEvent as MouseEvent
      }
    }

    if (!handled) return

    // Only key events are reported back as unprocessed. Mouse events are dropped whatever the
    // result.
    if (event is LxKeyEvent) {
      model.unprocessedKeyEvents.fire(event)
    }
  }

  /**
   * The last mouse-pressed event dispatched for a Lux client event. Passed along when dispatching dragged mouse events.
   */
  private var lastMousePressedEvent: MouseEvent? = null

  private fun receivePosition(p: Point) {
    // Skips the move when the window is showing and already at that point. A hidden window is
    // always moved, because its stored location may be out of date.
    if (window.isShowing && window.location == p) return
    if (reenterLock) return
    reenterLock = true
    try {
      window.location = p
      if (window.isShowing) {
        // Moving the window directly does not give listeners a move notification here, so a
        // COMPONENT_MOVED event is sent through the IDE event queue. This only happens while the
        // window is showing.
        val e = ComponentEvent(window, ComponentEvent.COMPONENT_MOVED)
        IdeEventQueue.getInstance().dispatchEvent(e)
        window.repaint()
      }
    }
    finally {
      reenterLock = false
    }
  }

  /**
   * Sizes from the client describe the content pane, so they are compared with the content pane
   * and not with the window. For example, a size of 0x300 is ignored, and 800x600 is ignored when
   * the pane is already 800x600.
   */
  protected open fun receiveSize(width: Int, height: Int) {
    val size = Dimension(width, height)
    if (width <= 0 || height <= 0) return
    if (contentPane.size == size) return

    if (reenterLock) return
    reenterLock = true
    try {
      // The preferred sizes are set as well as the actual size, so a later layout or pack does not
      // shrink the window back.
      contentPane.preferredSize = size
      window.preferredSize = size
      window.size = size
      window.validate()
      window.repaint()
    }
    finally {
      reenterLock = false
    }
  }

  /**
   * Holding the lock while setting model.position makes the model's position listener
   * (receivePosition) return early, so the value is not applied straight back to the window.
   * Hidden windows send nothing.
   */
  fun sendPositionToClientIfNeeded() {
    if (reenterLock) return
    reenterLock = true
    try {
      if (!window.isShowing) return
      val location = window.location.toLx()
      val key = 53374007691887L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(449045820 + 60786, -449045820 - 65260, key) + model.position.valueOrNull +
                     decryptString(449045820 + 60781, 449176890 - 65466, key) + location +
                     decryptString(449045820 + 60780, 449045820 + 42638, key) + model.location)
      }
      // The Throwable is only a way to log the current stack trace. Nothing is thrown.
      if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
      model.position.set(location)
    }
    finally {
      reenterLock = false
    }
  }

  /**
   * Compares the size the client last reported (model.size) with initialSize, or with the content
   * pane size when that is null. For example, model 800x600 and pane 800x600 send nothing, while a
   * missing model size always sends. When they differ, the new value is written to preferredSize.
   */
  open fun sendSizeToClientIfNeeded(initialSize: Dimension?) {
    if (reenterLock) return
    reenterLock = true
    try {
      val currSize = model.size.valueOrNull
      val clientSize = initialSize ?: contentPane.size

      val sizeChanged = currSize == null || currSize.width != clientSize.width || currSize.height != clientSize.height
      if (sizeChanged) {
        // Revalidating first lets the component tree react to the size that is about to be
        // proposed.
        if (window.isShowing) window.revalidate()

        val key = 28401077139875L.toInt()
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-1541645340 + 50563, -1541645340 + 47376, key) + model.preferredSize.valueOrNull +
                       decryptString(-1541645340 + 50562, 1541645340 - 63695, key) + clientSize.toLx() +
                       decryptString(-1541645340 + 50581, -1541645340 + 59942, key) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
        model.preferredSize.set(clientSize.toLx())
      }
    }
    finally {
      reenterLock = false
    }
  }

  /**
   * Notifies the adapter that it now has to be attached to the specified [connection].
   */
  fun bindTo(connection: LuxHostConnection) {
    val key = 96282897790738L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1679006700 - 46154, -1679006700 - 55332, key) + this +
                   decryptString(-1679006700 - 46153, 1679006700 + 32594, key) + connection)
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    // A second bind is ignored with a warning, so a graphics adapter is never replaced while it is
    // live.
    if (isBound) {
      logger.warn(decryptString(-1679006700 - 46152, 1679006700 + 48378, key))
      return
    }

    // The geometry is pushed before binding so the client has the window's position and size
    // before any frame is drawn.
    if (window.isShowing) {
      sendPositionToClientIfNeeded()
      sendSizeToClientIfNeeded(window.size)
    }

    // The binding ends when either this adapter's lifetime or the connection's lifetime ends.
    // bracketIfAlive runs the first block only if the combined lifetime is still alive, and runs
    // the second block when it terminates.
    val definition = LifetimeDefinition(lifetime.intersect(connection.lifetime))
    definition.bracketIfAlive({
                                graphicsAdapter = connection.bindAdapter(definition, this, model)
                                // Local components are bound under the same definition, so they
                                // are released together with the graphics adapter.
                                LuxBackendLocalBindingManager.bindLocalComponentsIfNeeded(definition, this)
                              },
                              {
                                graphicsAdapter?.dispose()
                                graphicsAdapter = null
                                bindingLifetime = null
                              })
    bindingLifetime = definition

    // This must run after graphicsAdapter is set, because setGraphicsConfiguration does nothing
    // while unbound.
    guessInitialGraphicsConfiguration()

    repaint()
  }

  /**
   * Detaches the adapter from its connection by terminating the binding lifetime,
   * which disposes the associated [graphicsAdapter].
   */
  fun unbind() {
    val key = 56173746742446L.toInt()
    if (logger.isTraceEnabled) logger.trace(decryptString(-130545720 + 29865, 130545720 - 16026, key) + this)
    if (!isBound) {
      logger.warn(decryptString(-130545720 + 29866, 130545720 - 9205, key))
      return
    }

    // Terminating the lifetime runs the termination block from bindTo, which disposes the graphics
    // adapter and clears both fields.
    bindingLifetime?.terminate()
  }

  /**
   * While unbound this falls back to a new 1x1 RGB image, so callers always get a drawable target
   * even though nothing reaches the client.
   */
  val imageProxy: Image
    get() = graphicsAdapter?.backBuffer ?: createMockBuffer()

  val graphicsConfiguration
    get() = window.graphicsConfiguration

  val colorModel: ColorModel
    get() = window.graphicsConfiguration.colorModel

  val graphics: Graphics2D
    get() = graphicsAdapter?.createGraphics() ?: createMockBuffer().createGraphics()

  /**
   * These graphics setters and getFontMetrics do nothing, or return null, while unbound.
   */
  fun getFontMetrics(font: Font): FontMetrics? {
    return graphicsAdapter?.getFontMetrics(font)
  }

  fun setForeground(c: Color) {
    graphicsAdapter?.setColor(c)
  }

  fun setBackground(c: Color) {
    graphicsAdapter?.setBackground(c)
  }

  fun setFont(f: Font) {
    graphicsAdapter?.setFont(f)
  }

  fun dispose() {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1294578390 - 22350, 1294578390 + 41916, 109863968828684L.toInt()) + this)
    }
    // Ends every subscription and any binding, then decides whether focus should move away from
    // this window.
    lifetime.terminate()
    restoreFocus()
  }

  private fun restoreFocus() {
    val focusManager = IdeFocusManager.getGlobalInstance()
    // If the window owns focus, default focus is requested straight away. Otherwise focus is only
    // moved when the current focus owner lies inside this window.
    if (!window.isFocusOwner) {
      val focusOwner = focusManager.focusOwner

      // do not restore focus if the component is not on the focus chain
      if (focusOwner == null || focusOwner.pathToRoot().none { it == window }) {
        return
      }
    }

    focusManager.requestDefaultFocus(false)
  }

  private fun guessInitialGraphicsConfiguration() {
    // The window's bounds are moved to locationOnScreen, which here is just window.location. The
    // graphics environment then picks the configuration that matches that rectangle.
    val r = window.bounds
    r.location = locationOnScreen
    val ge = IdeGraphicsEnvironment.instance
    setGraphicsConfiguration(ge.findGraphicsConfigurationFor(r))
  }

  fun setGraphicsConfiguration(gc: GraphicsConfiguration?): Boolean {
    // Only a non-null LuxGraphicsConfiguration that differs from the window's current one is
    // applied, and only while bound.
    val adapter = graphicsAdapter ?: return false
    if (gc == null) return false
    if (gc !is LuxGraphicsConfiguration) return false
    if (gc == window.graphicsConfiguration) return false

    val key = 135174405294491L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1100463720 + 53173, 1100332650 + 53291, key) + this +
                   decryptString(-1100463720 + 53172, 1100463720 - 59001, key) + gc)
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    // The configuration is set on the AWT component through AWTAccessor, and also on the graphics
    // adapter, so the window and the adapter agree before the repaint.
    AWTAccessor.getComponentAccessor().setGraphicsConfiguration(window, gc)
    adapter.setGraphicsConfiguration(gc)
    if (window.isVisible) {
      window.repaint()
    }
    repaint()
    return false
  }

  fun setVisible(v: Boolean) {
    // Showing an unbound window first asks the host service to bind it, if it can, so the first
    // frame can reach a client.
    if (v && !isBound) LuxHostService.instance.bindIfPossible(this)

    // Returns early only when both the window and the model already have the requested value. An
    // unset model visibility counts as false.
    if (v == window.isVisible && v == model.visible.valueOrDefault(false)) return

    val key = 135741428002063L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1013433240 + 47475, 1013433240 - 40134, key) + model.visible.valueOrNull +
                   decryptString(-1013433240 + 47458, 1013433240 - 17335, key) + v +
                   decryptString(-1013433240 + 47469, -1013433240 + 22078, key) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    window.isVisible = v
    // If the lock is already held, the change came from the client (receiveVisibilityChange), and
    // the model already has the value.
    if (!reenterLock) {
      reenterLock = true
      try {
        model.visible.set(v)
      }
      finally {
        reenterLock = false
      }
    }
    if (v) repaint()
  }

  fun requestFocus(lightweightChild: Component, temporary: Boolean, focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean {
    val current = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner
    // Already focused, so this reports success without delivering any focus events.
    if (current == lightweightChild) {
      return true
    }

    return IdeKeyboardFocusManagerPeer.deliverFocus(current,
                                                    lightweightChild,
                                                    window,
                                                    temporary,
                                                    focusedWindowChangeAllowed,
                                                    time,
                                                    cause)
  }

  fun flush() {
    graphicsAdapter?.flush()
  }

  fun repaint() {
    // Painting is skipped during layout, because notifyLayoutFinish repaints the window
    // afterwards. It is also skipped while unbound, because there is nowhere to draw.
    if (isInLayout) {
      return
    }
    if (!isBound) {
      return
    }

    // The window is painted straight into the adapter's graphics, and flush then sends the
    // collected drawing to the client.
    val d = graphicsAdapter?.createGraphics()
    paint(d)
    graphicsAdapter?.flush()
  }

  fun updateCursor() {
    val componentUnderCursor = IdeMouseInfoPeer.componentUnderCursor
    // Falls back to the default cursor when nothing is under the mouse or the component there has
    // no cursor.
    val cursor = (componentUnderCursor?.cursor) ?: Cursor.getDefaultCursor()
    model.cursor.set(cursor.toLx())
  }

  fun paint(g: Graphics?) {
    window.paint(g)
  }

  fun print(g: Graphics?) {
    window.print(g)
  }

  val locationOnScreen
    get() = window.location

  val minimumSize
    get() = window.size

  // <LAYOUT>

  private var isInLayout = false
  /**
   * Actions queued during layout, in order. They run once and are then cleared.
   */
  private val afterLayoutActions = ArrayList<() -> Unit>()

  /**
   * A plain flag, not a counter. With nested start calls, the first finish ends layout mode.
   */
  fun notifyLayoutStarts() {
    isInLayout = true
  }

  fun notifyLayoutFinish() {
    isInLayout = false

    // The queued actions run before the window repaint, so the repaint sees whatever those actions
    // changed.
    for (action in afterLayoutActions) {
      action()
    }
    afterLayoutActions.clear()

    if (window.isVisible) window.repaint()
  }

  fun runOrQueueAfterLayout(runnable: () -> Unit) {
    if (isInLayout) {
      afterLayoutActions.add(runnable)
    }
    else {
      runnable()
    }
  }

  // Guards against re-entrant updates between the window and the model
  private var reenterLock = false

  // </LAYOUT>

  fun addLocalComponent(lifetime: Lifetime, localComponentModel: LxLocalComponent): LxLocalComponentId {
    // The counter is shared by all adapters, so ids are unique across windows and not just within
    // this one. The model entry is tied to the given lifetime.
    val id = LxLocalComponentId(localComponentCounter++)
    model.localComponents.addUnique(lifetime, id, localComponentModel)

    if (logger.isTraceEnabled) {
      val key = 134286367638333L.toInt()
      val localComponentFqn = localComponentModel::class.java.name
      logger.trace(decryptString(-79821630 - 10479, -79821630 - 6431, key) + localComponentFqn +
                   decryptString(-79821630 - 10480, -79821630 - 26822, key) + id +
                   decryptString(-79821630 - 10456, 79821630 + 8715, key) + this)
    }

    return id
  }

  private fun trackInputLocation() {
    trackFocusedComponentInWindow(window, lifetime) { _ -> }
  }

  /**
   * Reports the new focus owner when it is a strict descendant of the window, and null in every
   * other case. When the lifetime ends, the listener is removed and null is reported one last
   * time.
   */
  private fun trackFocusedComponentInWindow(window: Window, lifetime: Lifetime, listener: Consumer<Component?>) {
    val kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager()

    val kfmListener = object : PropertyChangeListener {
      override fun propertyChange(evt: PropertyChangeEvent?) {
        // Only changes to the focusOwner property are handled. Other properties of the focus
        // manager are ignored.
        if (evt?.propertyName == "focusOwner") {
          val newFocusOwner = evt.newValue as? Component
          if (newFocusOwner != null && newFocusOwner !== window && SwingUtilities.isDescendingFrom(newFocusOwner, window)) {
            listener.accept(newFocusOwner)
          }
          else {
            listener.accept(null)
          }
        }
      }
    }

    lifetime.bracketIfAlive({
                              kfm.addPropertyChangeListener(kfmListener)
                            },
                            {
                              kfm.removePropertyChangeListener(kfmListener)
                              listener.accept(null)
                            })
  }

  /**
   * Both return the fallback value (0 or null) while unbound.
   */
  fun drawOperationsCollected(): Int = graphicsAdapter?.drawOperationsCollected() ?: 0

  fun clearDrawOperations(): Unit? = graphicsAdapter?.clear()

  init {
    val key = 21259767643461L.toInt()
    if (logger.isTraceEnabled) logger.trace(decryptString(-320466150 - 11665, -320466150 - 19922, key) + this)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())

    // Ending the lifetime, for example because the outer lifetime ended, tears the adapter down
    // through dispose.
    lifetime.onTermination { dispose() }
    model.position.advise(lifetime) {
      val traceKey = 96645169972706L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-184153350 + 37386, -184153350 + 60240, traceKey) + it +
                     decryptString(-184153350 + 37438, -184153350 + 61265, traceKey) + model.location)
      }
      // Each model subscription converts the client value and passes it to the matching receive
      // method. That method holds reenterLock, so applying the value does not send it back to the
      // model.
      receivePosition(it.fromLxInt())
    }
    model.size.advise(lifetime) {
      val traceKey = 82732106882533L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-1848087000 - 59687, -1848087000 - 31325, traceKey) + it +
                     decryptString(-1848087000 - 59625, -1848087000 - 35804, traceKey) + model.location)
      }
      receiveSize(it.width, it.height)
    }
    model.events.advise(lifetime) {
      val traceKey = 7577336529757L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(1014219660 + 6188, -1014219660 + 12243, traceKey) + it +
                     decryptString(1014219660 + 6139, 1014219660 - 1688, traceKey) + model.location)
      }
      receiveEvent(it)
    }
    model.visible.advise(lifetime) {
      val traceKey = 3935879775509L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(1689754440 - 15705, 1689754440 - 11123, traceKey) + it +
                     decryptString(1689754440 - 15737, 1689754440 - 24716, traceKey) + model.location)
      }
      receiveVisibilityChange(it)
    }
    // Configurations from the client go through the same checks as local ones, so non-Lux or
    // unchanged configurations are ignored.
    model.graphicsConfiguration.advise(lifetime) {
      setGraphicsConfiguration(it.fromModel())
    }
    // The client can request a repaint at any time. It is still subject to the layout and binding
    // checks inside repaint.
    model.requestRepaint.set { _ ->
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(389015760 - 10023, -389015760 + 23708, 112708920793426L.toInt()))
      }
      repaint()
    }
    trackInputLocation()
  }

  companion object {
    /**
     * Shared across all instances and never reset, so ids keep growing for as long as the class is
     * loaded.
     */
    private var localComponentCounter = 0

    private val encodedStrings: Array<String?>
    /**
     * A lazy cache holding one slot per table entry. Each entry is decoded on first use and reused
     * afterwards.
     */
    private val decodedStrings = arrayOfNulls<String>(51)

    init {
      val table = arrayOfNulls<String>(51)
      val count = decodeSegments("", 13, 55, table, 0)
      decodeSegments("", 15, 25, table, count)
      encodedStrings = table
    }

    // Splits length-prefixed segments out of the data and unmasks each of them into the table
    private fun decodeSegments(data: String, firstLength: Int, xorBase: Int, table: Array<String?>, start: Int): Int {
      // Reading starts from the given first segment length. After each segment, the next character
      // gives the length of the following segment, and reading stops once the end of the data is
      // reached.
      var count = start
      var length = firstLength
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // The mask cycles with a period of 7. For example, character 9 uses mask number 2, so
          // its code is XORed with xorBase xor 103.
          val mask = when (index % 7) {
            0 -> 112
            1 -> 64
            2 -> 103
            3 -> 119
            4 -> 1
            5 -> 77
            else -> 67
          }
          chars[index] = (chars[index].code xor (xorBase xor mask)).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        length = data[position].code
      }
    }

    // Decodes an entry of the encoded text table once and caches the result
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index xor key xor 0x18ca. Callers pass matching index and
      // key pairs so that the slot falls inside the table of 51 entries.
      val slot = (index xor key xor 0x18ca) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // A fixed table keyed by the low byte of the entry's first character selects a shift. Any
      // low byte not listed falls back to 108.
      val shift = when (chars[0].code and 0xff) {
        0 -> 38; 1 -> 221; 2 -> 102; 3 -> 135; 4 -> 219; 5 -> 112; 6 -> 178; 7 -> 98
        8 -> 236; 9 -> 2; 10 -> 129; 11 -> 111; 12 -> 171; 13 -> 212; 14 -> 83; 15 -> 149
        16 -> 154; 17 -> 132; 18 -> 244; 19 -> 44; 20 -> 21; 21 -> 110; 22 -> 76; 23 -> 207
        24 -> 23; 25 -> 62; 26 -> 75; 27 -> 250; 28 -> 216; 29 -> 88; 30 -> 169; 31 -> 56
        32 -> 45; 33 -> 120; 34 -> 68; 35 -> 17; 36 -> 191; 37 -> 43; 38 -> 64; 39 -> 194
        40 -> 48; 41 -> 133; 42 -> 161; 43 -> 241; 44 -> 186; 45 -> 24; 46 -> 201; 47 -> 65
        48 -> 55; 49 -> 155; 50 -> 26; 51 -> 181; 52 -> 113; 53 -> 160; 54 -> 15; 55 -> 116
        56 -> 140; 57 -> 217; 58 -> 70; 59 -> 176; 60 -> 252; 61 -> 232; 62 -> 184; 63 -> 104
        64 -> 77; 65 -> 27; 66 -> 54; 67 -> 215; 68 -> 4; 69 -> 115; 70 -> 197; 71 -> 137
        72 -> 89; 73 -> 157; 74 -> 183; 75 -> 9; 76 -> 36; 77 -> 225; 78 -> 91; 79 -> 235
        80 -> 162; 81 -> 253; 82 -> 85; 83 -> 179; 84 -> 245; 85 -> 121; 86 -> 204; 87 -> 255
        88 -> 72; 89 -> 192; 90 -> 22; 91 -> 145; 92 -> 128; 93 -> 185; 94 -> 30; 95 -> 153
        96 -> 233; 97 -> 71; 98 -> 150; 99 -> 209; 100 -> 248; 101 -> 12; 102 -> 57; 103 -> 7
        104 -> 124; 105 -> 167; 106 -> 230; 107 -> 101; 108 -> 93; 109 -> 73; 110 -> 58; 111 -> 196
        112 -> 136; 113 -> 189; 114 -> 29; 115 -> 119; 116 -> 84; 117 -> 96; 118 -> 103; 119 -> 173
        120 -> 220; 121 -> 239; 122 -> 231; 123 -> 254; 124 -> 164; 125 -> 206; 126 -> 107; 127 -> 14
        128 -> 147; 129 -> 202; 130 -> 242; 131 -> 141; 132 -> 210; 133 -> 82; 134 -> 87; 135 -> 19
        136 -> 159; 137 -> 249; 138 -> 146; 139 -> 208; 140 -> 122; 141 -> 118; 142 -> 127; 143 -> 90
        144 -> 240; 145 -> 151; 146 -> 139; 147 -> 78; 148 -> 134; 149 -> 251; 150 -> 47; 151 -> 34
        152 -> 131; 153 -> 170; 154 -> 28; 155 -> 142; 156 -> 53; 157 -> 223; 158 -> 198; 159 -> 40
        160 -> 234; 161 -> 92; 162 -> 66; 163 -> 229; 164 -> 195; 165 -> 3; 166 -> 86; 167 -> 97
        168 -> 109; 169 -> 5; 170 -> 126; 171 -> 99; 172 -> 158; 173 -> 95; 174 -> 175; 175 -> 144
        176 -> 174; 177 -> 166; 178 -> 213; 179 -> 117; 180 -> 50; 181 -> 188; 182 -> 49; 183 -> 31
        184 -> 152; 185 -> 80; 186 -> 114; 187 -> 214; 188 -> 224; 189 -> 237; 190 -> 52; 191 -> 177
        192 -> 222; 193 -> 25; 194 -> 203; 195 -> 143; 196 -> 205; 197 -> 41; 198 -> 59; 199 -> 79
        200 -> 37; 201 -> 163; 202 -> 138; 203 -> 100; 204 -> 63; 205 -> 247; 206 -> 10; 207 -> 200
        208 -> 94; 209 -> 6; 210 -> 11; 211 -> 35; 212 -> 243; 213 -> 165; 214 -> 18; 215 -> 168
        216 -> 105; 217 -> 218; 218 -> 13; 219 -> 227; 220 -> 123; 221 -> 16; 222 -> 130; 223 -> 211
        224 -> 187; 225 -> 199; 226 -> 190; 227 -> 148; 228 -> 32; 229 -> 20; 230 -> 1; 231 -> 39
        232 -> 67; 233 -> 125; 234 -> 106; 235 -> 226; 236 -> 156; 237 -> 246; 238 -> 42; 239 -> 46
        240 -> 180; 241 -> 172; 242 -> 8; 243 -> 61; 244 -> 69; 245 -> 238; 246 -> 193; 247 -> 74
        248 -> 33; 249 -> 51; 250 -> 60; 251 -> 228; 252 -> 81; 253 -> 0; 254 -> 182
        else -> 108
      }
      val mixed = seed xor key
      // The low and high bytes of seed xor key, each minus the shift and wrapped into 0..255,
      // become the starting masks for the even and odd positions. For example, a low byte of 10
      // with a shift of 38 gives 228.
      var evenMask = (mixed and 0xff) - shift
      if (evenMask < 0) evenMask += 256
      var oddMask = ((mixed and 0xffff) ushr 8) - shift
      if (oddMask < 0) oddMask += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          // Each mask is rotated right by 3 within a byte and XORed with the character just
          // decoded. Every output character therefore depends on the characters before it in the
          // same parity.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      val text = String(chars).intern()
      decodedStrings[slot] = text
      return text
    }
  }

  private fun createMockBuffer(): BufferedImage {
    // A throwaway 1x1 image from the window's configuration. What is drawn on it is not sent
    // anywhere.
    return ImageUtil.createImage(graphicsConfiguration, 1, 1, BufferedImage.TYPE_INT_RGB)
  }

  override fun toString(): String {
    val key = 103830507239439L.toInt()
    // The text inserted after the class name depends on whether the adapter is currently bound.
    val graphicsAdapterText = if (isBound) decryptString(-327150720 + 3426, 327150720 - 807, key)
    else decryptString(-327150720 + 3437, 327150720 - 26853, key)
    return javaClass.simpleName + "" + graphicsAdapterText + decryptString(-327150720 + 3436, 327150720 - 413, key) + luxId +
           decryptString(-327150720 + 3439, 327150720 - 19963, key) + window.javaClass.simpleName + ""
  }
}
