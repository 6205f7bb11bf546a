/*
 * Keeps a Swing LuxFrontendPanel and its remote LxPanel model in step in both directions. The init
 * block advises model properties (minimum, maximum and preferred size, cursor, local components,
 * graphics configuration) and applies them to the panel. The public methods setVisible,
 * updatePositionForModel and updateSizeForModel push panel state back into the model. Most
 * received or sent changes are also reported to signalListeners and optionally traced. Size pushes
 * after the first are merged through a MergingUpdateQueue whose delay follows a registry value,
 * and painting goes to a LuxRenderer that is refreshed when the panel shows, becomes visible or
 * changes graphics configuration, with every subscription bound to the constructor lifetime.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.statistics.entity.data.EntityStatisticsData
import com.intellij.platform.split.connection.statistics.wire.WireStatisticsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel

import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent

import javax.swing.SwingUtilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Binds a [LuxFrontendPanel] to its [LxPanel] model.
 */
class LuxFrontendPanelAdapter(private val lifetime: Lifetime, private val panel: LuxFrontendPanel, private val model: LxPanel) {
  // region fields
  private val logger: Logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * A second logger whose category is a decoded prefix followed by the class name; when its trace
   * level is enabled, each method that pushes state to the model logs a Throwable, so the call
   * stack of every push is recorded separately from the ordinary trace output.
   */
  private val paranoidLogger: Logger = Logger.getInstance(
    decryptString(1197979800 - (-18129).toChar().code, -1197979800 - -(-16559).toChar().code, 86982875597659L) + LuxFrontendPanelAdapter::class.java.name)
  /**
   * Resolved through getInstance on every access rather than stored, so each use sees the service
   * instance current at that moment.
   */
  private val clientService: LuxClientService
    get() = LuxClientService.getInstance()

  /**
   * Public and not tied to any lifetime, so a listener stays until its owner removes it; the
   * notify helpers below call every entry synchronously on the calling thread.
   */
  val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()
  /**
   * Stays null until enableStatisticsGathering passes its per-entity mode check.
   */
  private var statisticsData: EntityStatisticsData? = null
  fun getStatisticsData(): EntityStatisticsData? {
    return statisticsData
  }

  /**
   * Received means a value arrived from the model and is being applied to the panel; sent, on the
   * next line, means panel state is being written to the model.
   */
  private fun notifyListenersReceived(signalName: String, value: Any?) = signalListeners.forEach { it.signalReceived(signalName, value) }
  private fun notifyListenersSent(signalName: String, value: Any?) = signalListeners.forEach { it.signalSent(signalName, value) }

  // endregion
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    // addUnique ties the listener to the given lifetime, so it is dropped from the renderer when
    // that lifetime ends, independently of the adapter's own lifetime.
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Binds a local component with the first registered binder that accepts it.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    // Every decryptString call in this method shares this seed; each scope below that decodes
    // strings uses its own seed with its own index and key arithmetic.
    val seed = 47905193831753L
    if (logger.isTraceEnabled) logger.trace(decryptString(-871353360 + -(-25988).toChar().code, 871353360 + (-21553).toChar().code, seed) + lcModel::class.simpleName +
                                            decryptString(-871353360 + -(-25987).toChar().code, -871353360 - 25141, seed) + model.location)
    notifyListenersReceived(decryptString(-871353360 + -(-25986).toChar().code, 871353360 + 26739, seed), lcModel)

    // Binders are tried in extension-list order and the first accepting one wins; if none accepts,
    // the method returns after the received notification, so the component gets no bounds or
    // visibility subscription and is never added.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { binder -> binder.accept(lcModel) }
                 ?: return
    // The binder gets the per-item lifetime from localComponents.view, so anything it sets up ends
    // when this local component leaves the model.
    val component = binder.bind(lifetime, lcModel, panel)

    // Bounds arrive in model form and are converted with fromLx; revalidate makes the panel lay
    // out again with the new child bounds.
    lcModel.bounds.advise(lifetime) { bounds ->
      val boundsSeed = 122160808005003L
      if (logger.isTraceEnabled) logger.trace(decryptString(-946718610 + -(-292).toChar().code, -946718610 + -(-11424).toChar().code, boundsSeed) + bounds +
                                              decryptString(-946718610 + -(-319).toChar().code, -946718610 + -(-8472).toChar().code, boundsSeed) + lcModel.location)
      notifyListenersReceived(decryptString(-946718610 + -(-287).toChar().code, 946849680 - (-9503).toChar().code, boundsSeed) + lcModel.location +
                              decryptString(-946718610 + -(-286).toChar().code, 946718610 + (-3410).toChar().code, boundsSeed), bounds)
      component.bounds = bounds.fromLx()
      component.revalidate()
    }

    lcModel.visible.advise(lifetime) { v ->
      val visibleSeed = 40590054165986L
      if (logger.isTraceEnabled) logger.trace(decryptString(-1681759170 - -21928, 1681759170 - (-31867).toChar().code, visibleSeed) + v +
                                              decryptString(-1681759170 - -21894, -1681759170 - -30129, visibleSeed) + lcModel.location)
      notifyListenersReceived(decryptString(-1681759170 - -21929, 1681759170 - 17215, visibleSeed) + lcModel.location +
                              decryptString(-1681759170 - -21922, 1681759170 - 16495, visibleSeed), v)
      component.isVisible = v
    }

    // add runs only if the item lifetime is still alive, and remove is registered for its
    // termination, so removing the entry from model.localComponents also takes the component out
    // of the panel.
    lifetime.bracketIfAlive({ panel.add(component) }) { panel.remove(component) }
  }

  /**
   * Pushes visibility to the model; when showing, the renderer is refreshed before the model flag
   * flips, while hiding leaves the renderer untouched.
   */
  fun setVisible(v: Boolean) {
    val seed = 76782919334651L
    if (logger.isTraceEnabled) logger.trace(decryptString(1788974430 - 1691, 1788974430 + 22464, seed) + model.visible.valueOrNull +
                                            decryptString(1788974430 - 1692, -1788974430 - 10566, seed) + v +
                                            decryptString(1788974430 - 1665, 1788974430 + 22936, seed) + model.location)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    notifyListenersSent(decryptString(1788974430 - 1666, 1788974430 + 22732, seed), v)

    if (v)
      updateRenderer()

    model.visible.set(v)
  }

  /**
   * Each instance gets a fresh Any() as identity, but canEat lets any newer ResizeUpdate absorb a
   * queued one, so at most one resize runs per merge span; run reads panel.size again on the EDT,
   * so the size current at that moment wins over the size seen when it was queued.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      // Runs in the adapter lifetime's coroutine scope, so a queued resize that fires after
      // termination does nothing.
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  /**
   * A model with no visible value yet counts as hidden.
   */
  fun isVisible(): Boolean {
    return model.visible.valueOrDefault(false)
  }

  /**
   * Throws IllegalArgumentException when there is no wireStats or its mode is not PerEntity; in
   * that case statisticsData stays null.
   */
  fun enableStatisticsGathering() {
    val seed = 83230400637090L
    require(clientService.wireStats?.statisticsMode() == WireStatisticsMode.PerEntity) {
      decryptString(-1770624630 - -29436, -1770624630 - -15242, seed)
    }

    statisticsData = clientService.wireStats!!.entityStatistics(model.rdid)
  }

  fun updatePositionForModel() {
    val seed = 20830404751140L
    // locationOnScreen is AWT's screen position and throws IllegalComponentStateException if the
    // panel is not showing, so callers must invoke this only for a displayed panel.
    val locationOnScreen = panel.locationOnScreen
    notifyListenersSent(decryptString(-186643680 - -4065, -186643680 - -24312, seed), locationOnScreen!!.toLx())

    if (logger.isTraceEnabled) logger.trace(decryptString(-186643680 - -4070, 186643680 - 11781, seed) + model.position.valueOrNull +
                                            decryptString(-186643680 - -4071, -186643680 - -613, seed) + locationOnScreen.toLx() +
                                            decryptString(-186643680 - -4066, -186643680 - -28681, seed) + model.location)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    model.position.set(locationOnScreen.toLx())
  }

  /**
   * Example: the model holds no size and the panel is 800x600, so the size is applied at once; a
   * later 820x600 with a registry span of 300 is queued and merged, while a span of 0 applies it
   * directly. An unchanged size returns before any of this.
   */
  fun updateSizeForModel() {
    val size = panel.size.toLx()
    if (size == model.size.valueOrNull)
      return

    val isFirstSize = model.size.valueOrNull == null
    // A frontend-laid-out panel that is still hidden is made visible by its first real size
    // change, which also refreshes the renderer through setVisible.
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible())
      setVisible(true)

    // the first size is applied at once, later ones are merged by the resizing queue
    if (isFirstSize || resizingTimespan.asInteger() == 0)
      doUpdateSizeForModel()
    else
      resizingQueue.queue(ResizeUpdate())
  }

  private fun doUpdateSizeForModel() {
    val seed = 137140345549530L
    val size = panel.size
    // A width or height of 0 or 1 pixel is ignored, for example 1x600, so the model keeps its
    // previous size even if updateSizeForModel has already made the panel visible.
    if (size.width <= 1 || size.height <= 1)
      return

    notifyListenersSent(decryptString(2039842410 - (-145).toChar().code, -2039842410 - -(-13922).toChar().code, seed), size.toLx())
    if (logger.isTraceEnabled) logger.trace(decryptString(2039842410 - (-138).toChar().code, 2039842410 - (-17171).toChar().code, seed) + model.size.valueOrNull +
                                            decryptString(2039842410 - (-143).toChar().code, 2039842410 - (-2577).toChar().code, seed) + size.toLx() +
                                            decryptString(2039842410 - (-146).toChar().code, 2039842410 - (-24685).toChar().code, seed) + model.location)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    model.size.set(size.toLx())
  }

  /**
   * The integer value of this registry entry is the merge delay in milliseconds; the listener in
   * init passes later changes to resizingQueue without recreating it.
   */
  private val resizingTimespan: RegistryValue = Registry.get(
    decryptString(1197979800 - (-18131).toChar().code, 1197979800 - (-16543).toChar().code, 86982875597659L))
  /**
   * Created active, with ANY_COMPONENT as its modality component, so the queue is not bound to the
   * showing state of one particular component.
   */
  private val resizingQueue = MergingUpdateQueue(
    decryptString(1197979800 - (-18130).toChar().code, -1197979800 - -(-4708).toChar().code, 86982875597659L),
    resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)

  // region update renderer
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * After the lifetime ends this is a no-op, so late hierarchy, display or visibility events do
   * not touch a terminated renderer.
   */
  fun updateRenderer() {
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  /**
   * Drawing is fully delegated to the renderer, which paints the content described by
   * model.graphics into the given context.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  // endregion


  protected fun launchOnEDT(runnable: () -> Unit): Job {
    // ModalityState.any() lets the job run on the EDT even while a modal dialog is open, and
    // launching in the lifetime's scope cancels it when the lifetime terminates.
    return lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) { runnable() }
  }

  /**
   * Field initializers and init blocks run in textual order, so resizingTimespan, resizingQueue
   * and renderer already exist here, and subscriptions that fire during init can call
   * updateRenderer or queue resizes.
   */
  init {
    model.minimumSize.advise(lifetime) { size ->
      val seed = 21976948302661L
      if (logger.isTraceEnabled) logger.trace(decryptString(-399370290 - -16286, -399370290 - -18042, seed) + size +
                                              decryptString(-399370290 - -16277, -399370290 - -8058, seed) + model.location)
      notifyListenersReceived(decryptString(-399370290 - -16261, 399370290 - 18601, seed), size)

      // The model limits become Swing size hints; revalidate makes the enclosing layout take them
      // into account.
      panel.minimumSize = size.fromLx()
      panel.revalidate()
    }
    model.maximumSize.advise(lifetime) { size ->
      val seed = 138197511156852L
      if (logger.isTraceEnabled) logger.trace(decryptString(-1651482000 + -(-7664).toChar().code, -1651482000 + -(-8194).toChar().code, seed) + size +
                                              decryptString(-1651482000 + -(-7650).toChar().code, -1651482000 + -(-32265).toChar().code, seed) + model.location)
      notifyListenersReceived(decryptString(-1651482000 + -(-7665).toChar().code, -1651482000 + -(-14125).toChar().code, seed), size)

      panel.maximumSize = size.fromLx()
      panel.revalidate()
    }

    model.preferredSize.advise(lifetime) { size ->
      val seed = 102969886840656L
      if (logger.isTraceEnabled) logger.trace(decryptString(-1954122630 - -(-20792).toChar().code, 1954122630 - (-19063).toChar().code, seed) + size +
                                              decryptString(-1954122630 - -(-20740).toChar().code, -1954122630 - -(-12573).toChar().code, seed) + model.location)
      notifyListenersReceived(decryptString(-1954122630 - -(-20791).toChar().code, 1954122630 - (-14026).toChar().code, seed), size)

      panel.preferredSize = size.fromLx()
      panel.revalidate()
      panel.repaint()
      // a top-level panel resizes its window to the new preferred size
      if (model is LxWindow) {
        // windowForComponent returns null while the panel is not inside a window, and the resize
        // is then skipped; pack sizes the window to the new preferred size, and fitToScreen
        // shrinks or moves the copied rectangle in place before it is assigned back.
        SwingUtilities.windowForComponent(panel)?.apply {
          pack()
          val bounds = this.bounds
          ScreenUtil.fitToScreen(bounds)
          this.bounds = bounds
        }
      }
    }

    model.cursor.advise(lifetime) { cursor ->
      val seed = 116194257972078L
      notifyListenersReceived(decryptString(-1787270520 - -13558, -1787270520 - -16855, seed), cursor)
      // Cursor changes are reported to listeners but not traced, unlike the size properties.
      UIUtil.setCursor(panel, cursor.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))

    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // The listener is registered with a disposable nested in the lifetime, so it is removed from
    // the registry value when the adapter's lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())

    // local components
    model.localComponents.view(lifetime) { lifetime, id, lc -> bindLocalComponent(lifetime, lc) }

    // refresh the renderer once the panel becomes showing
    panel.addHierarchyListener { event ->
      if ((event.changeFlags.toInt() and HierarchyEvent.SHOWING_CHANGED) == 0 || !panel.isShowing) {
        return@addHierarchyListener
      }
      updateRenderer()
    }

    panel.addPropertyChangeListener(decryptString(1197979800 - (-18125).toChar().code, 1197979800 - (-13491).toChar().code, 86982875597659L)) { e ->
      val seed = 50564935946343L
      // A null new value, or one that is not a GraphicsConfiguration, is ignored; a real one is
      // converted and stored in the model, whose advise below then refreshes the renderer.
      val graphicsConfiguration = e.newValue as? GraphicsConfiguration
      if (graphicsConfiguration != null) {
        val configurationModel = graphicsConfiguration.toModel()
        if (logger.isTraceEnabled) logger.trace(decryptString(285994740 - 19065, -285994740 - -17954, seed) + model +
                                                decryptString(285994740 - 19066, -285994740 - -13415, seed) + configurationModel)
        model.graphicsConfiguration.set(configurationModel)
      }
    }

    addDisplayChangeListener(lifetime) {
      // Display changes may be reported off the EDT; this hops there before reading
      // panel.graphicsConfiguration, which is null while the panel is not displayable, and the
      // update is then skipped.
      UIUtil.invokeLaterIfNeeded {
        val seed = 78695599063624L
        val graphicsConfiguration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val configurationModel = graphicsConfiguration.toModel()
        if (logger.isTraceEnabled) logger.trace(decryptString(-1086701370 - -13708, -1086701370 - -15743, seed) + model +
                                                decryptString(-1086701370 - -13709, -1086701370 - -4707, seed) + configurationModel)
        model.graphicsConfiguration.set(configurationModel)
      }
    }

    // The new value itself is unused; every change reported for this property refreshes the
    // renderer, whether it came from the property-change path or the display-change path.
    model.graphicsConfiguration.advise(lifetime) { _ ->
      updateRenderer()
    }
  }

  /**
   * Starts the host's requestRepaint call; the lambda is the success handler of that call, and
   * repaintFinishCb is invoked only from there.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val seed = 68600974660576L
    notifyListenersSent(decryptString(1756993350 + 20615, 1756993350 - 4012, seed), null)

    if (logger.isTraceEnabled) logger.trace(decryptString(1756993350 + 20612, -1756993350 - -1366, seed) + model.location)
    if (paranoidLogger.isTraceEnabled) paranoidLogger.trace(Throwable())
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val callbackSeed = 92148917794185L
      if (logger.isTraceEnabled) logger.trace(decryptString(394389630 + (-9972).toChar().code, -394389630 + -(-14285).toChar().code, callbackSeed) + model.location)
      if (repaintFinishCb != null) {
        // This registry flag picks whether the callback is posted to the EDT with invokeLater or
        // run directly on the thread that runs the success handler.
        if (Registry.`is`(decryptString(394389630 + (-9973).toChar().code, -394389630 + -(-4162).toChar().code, callbackSeed))) {
          SwingUtilities.invokeLater { repaintFinishCb() }
        } else {
          repaintFinishCb()
        }
      }
    }
  }

  /**
   * Class name, a decoded separator and the panel's luxId, so log output can tell adapters apart.
   */
  override fun toString() = "${this::class.simpleName}${decryptString(-10092390 - 28293, -10092390 - 15524, 69307877140030L)}${panel.luxId}"

  /**
   * Exposes the renderer's current bitmap size in bytes.
   */
  internal fun getBitmapSizeInBytes(): Long = renderer.bitmapSizeInBytes

  companion object {
    // strings of this class are stored encoded and decoded on first use
    private val CHUNK_KEY = intArrayOf(117, 12, 24, 107, 82, 95, 92)

    /**
     * A 256-entry table indexed by the low byte of an encoded string's first char; the entry is
     * subtracted from both key bytes in decryptString.
     */
    private val SUBSTITUTION = intArrayOf(
      69, 96, 250, 62, 2, 182, 17, 74, 246, 177, 5, 26, 92, 30, 189, 230,
      67, 188, 198, 83, 48, 123, 118, 187, 153, 89, 154, 84, 143, 239, 106, 46,
      147, 115, 215, 149, 145, 119, 150, 112, 213, 221, 193, 116, 52, 57, 31, 124,
      27, 132, 45, 35, 28, 13, 197, 169, 58, 243, 160, 226, 158, 43, 191, 225,
      61, 211, 218, 15, 64, 194, 95, 130, 139, 71, 142, 1, 229, 39, 210, 87,
      171, 204, 236, 12, 114, 85, 109, 234, 141, 165, 60, 248, 199, 192, 107, 79,
      216, 163, 117, 40, 20, 55, 44, 125, 214, 203, 231, 136, 201, 25, 93, 120,
      9, 82, 72, 249, 111, 184, 10, 162, 0, 37, 247, 86, 34, 81, 108, 183,
      224, 104, 14, 49, 217, 233, 29, 134, 205, 126, 99, 219, 137, 170, 75, 41,
      3, 121, 222, 148, 21, 212, 196, 181, 97, 202, 122, 166, 23, 127, 238, 90,
      179, 78, 16, 220, 157, 209, 176, 73, 33, 7, 255, 186, 6, 235, 227, 146,
      68, 110, 173, 38, 144, 50, 237, 228, 59, 128, 18, 251, 172, 129, 54, 156,
      4, 207, 253, 101, 76, 190, 168, 22, 53, 88, 36, 77, 159, 254, 100, 24,
      63, 42, 174, 133, 167, 140, 155, 47, 200, 32, 206, 102, 91, 240, 151, 98,
      244, 223, 131, 19, 113, 8, 152, 252, 164, 232, 105, 11, 51, 178, 70, 241,
      242, 245, 195, 138, 94, 135, 80, 185, 103, 208, 175, 56, 65, 66, 161, 180)

    /**
     * Filled once by the companion init with 55 encoded entries; decryptedStrings is a cache of
     * the same size, indexed by the same slot and filled lazily.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    /**
     * Reads two blocks in sequence: the first starts with chunk length 8 and XOR key 8, the second
     * with length 0x1d and key 32, and the loop ends after the second block runs out.
     */
    init {
      val strings = arrayOfNulls<String>(55)
      var count = 0
      var data = ""
      var chunkLength = 8
      var position = -1
      var xorKey = 8
      var lastBlock = false
      // each chunk is preceded by a char holding its length
      while (true) {
        // position starts at -1 so the first chunk begins at 0 with no length char; for length 8
        // the chunk is [0,8), position becomes 8 where the next length char sits, and the next
        // pass steps to 9.
        position++
        val chunk = data.substring(position, position + chunkLength)
        strings[count++] = decodeChunk(chunk, xorKey)
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        if (lastBlock) break
        data = ""
        chunkLength = 0x1d
        position = -1
        xorKey = 32
        lastBlock = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(55)
    }

    /**
     * Each char is XORed with xorKey combined with CHUNK_KEY at i mod 7, so the key repeats every
     * seven chars; for i = 0 and xorKey 8 that is 8 xor 117 = 125.
     */
    private fun decodeChunk(chunk: String, xorKey: Int): String {
      val chars = chunk.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (xorKey xor CHUNK_KEY[i % 7])).toChar()
      }
      return String(chars).intern()
    }

    /**
     * The slot is the low 16 bits of index xor the seed's low 32 bits xor 0x3436, and it must land
     * on one of the 55 filled entries; a cached result is returned without decoding again.
     */
    private fun decryptString(index: Int, key: Int, seed: Long): String {
      val seedBits = seed.toInt()
      val slot = (index xor seedBits xor 0x3436) and 0xffff
      decryptedStrings[slot]?.let { return it }

      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = SUBSTITUTION[chars[0].code and 0xff]
      val mixedKey = key xor seedBits
      // Both key bytes come from key xor the seed's low bits minus the table shift, wrapped into
      // 0..255; for example a low byte of 10 with a shift of 20 gives -10, which becomes 246.
      var evenKey = (mixedKey and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256

      // Even and odd positions use separate key streams; after each char the key is rotated right
      // by three within a byte and XORed with the decoded char, so a key of 1 becomes 32 before
      // that XOR.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The decoded string is interned and cached in its slot, so later calls with the same slot
      // return it directly.
      val decrypted = String(chars).intern()
      decryptedStrings[slot] = decrypted
      return decrypted
    }
  }
}
