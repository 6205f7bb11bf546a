/*
 * Adapts the platform Balloon interface to a remote UI model. Instead of painting a window, show
 * converts the settings' content component into a BeBalloon, picks a placement context from the
 * anchor component and stores the model in the session's beBalloons map under a per-instance id.
 * Hiding can come from local hide or dispose calls, from the model's hideWithResult signal, or
 * from removal of this id from the map, and each of these ends in hideAndDispose. That method
 * terminates the nested lifetime, which turns every later hide into a no-op. Registered popup
 * listeners hear beforeShown before the model is built and onClosed after the lifetime ends.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.VisualPosition
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.util.project
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.JLayeredPane

@Suppress("UnstableApiUsage")
internal class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings) : Balloon {
  companion object {
    // Encoded string table, unpacked from two packed blobs
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Cache with the same 31 slots as encodedStrings, filled lazily by decode so that each slot is
     * decoded only on its first request.
     */
    private val decodedStrings = arrayOfNulls<String>(31)

    private val logger = Logger.getInstance(RdBalloon::class.java)
    /**
     * Shared by all instances so that each balloon gets its own key in beBalloons; incrementAndGet
     * makes the first id 1.
     */
    private val idCounter = AtomicInteger()

    /**
     * A 256-entry table indexed by the low byte of an entry's first character; decode subtracts
     * the looked-up value from both starting keys.
     */
    private val SHUFFLE = intArrayOf(
      88, 191, 162, 140, 36, 72, 137, 5, 102, 237, 209, 233, 219, 130, 85, 71,
      76, 20, 172, 152, 93, 145, 73, 227, 0, 112, 22, 2, 215, 171, 255, 163,
      62, 185, 80, 231, 159, 221, 14, 127, 155, 32, 134, 10, 12, 194, 238, 247,
      26, 45, 52, 115, 58, 34, 1, 75, 225, 70, 170, 65, 146, 94, 197, 205,
      86, 91, 120, 207, 124, 254, 4, 132, 56, 141, 149, 116, 165, 169, 188, 203,
      176, 64, 138, 47, 192, 96, 133, 18, 122, 190, 236, 103, 144, 24, 150, 54,
      82, 15, 226, 158, 135, 19, 154, 240, 95, 167, 131, 17, 92, 253, 139, 28,
      230, 239, 199, 79, 244, 113, 108, 60, 180, 78, 248, 156, 183, 174, 117, 119,
      84, 241, 44, 193, 40, 200, 77, 51, 53, 111, 39, 100, 143, 48, 217, 148,
      11, 210, 166, 201, 13, 184, 136, 212, 46, 37, 68, 99, 106, 121, 6, 38,
      74, 31, 66, 157, 104, 107, 161, 21, 251, 164, 50, 35, 110, 98, 177, 118,
      41, 33, 126, 123, 25, 49, 128, 232, 218, 90, 198, 242, 214, 114, 9, 178,
      87, 59, 224, 182, 175, 42, 89, 229, 234, 16, 69, 23, 181, 245, 109, 252,
      30, 195, 187, 27, 57, 153, 196, 213, 179, 29, 250, 202, 147, 105, 83, 208,
      189, 55, 243, 168, 7, 235, 246, 43, 223, 160, 204, 220, 101, 61, 129, 97,
      3, 211, 249, 67, 228, 186, 222, 173, 125, 151, 206, 8, 216, 142, 81, 63
    )

    /**
     * The first entry of each blob has the length given alongside it, and every later entry is
     * preceded by a one-character length. Each character is XORed with blobKey combined with a key
     * that cycles through packKeys by position within the entry. Entries fill result in
     * consecutive slots, the first blob before the second.
     */
    private fun unpackStrings(): Array<String?> {
      val packKeys = intArrayOf(28, 37, 25, 89, 127, 68, 115)
      val result = arrayOfNulls<String>(31)
      var count = 0
      for ((blob, firstLength, blobKey) in listOf(Triple("", 7, 59), Triple("", 28, 71))) {
        var length = firstLength
        var index = 0
        while (true) {
          val chars = blob.substring(index, index + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (blobKey xor packKeys[j % 7])).toChar()
          }
          result[count++] = String(chars).intern()
          index += length
          if (index >= blob.length) break
          // each further entry is prefixed by its length
          length = blob[index].code
          index++
        }
      }
      return result
    }

    // Decodes an entry of the encoded string table, caching the result
    private fun decode(id: Int, seed: Int, key: Int): String {
      // The slot is id XOR key XOR a fixed constant, masked to 16 bits, so each caller's id and
      // key pair must land in 0..30 or the array access throws.
      val index = (id xor key xor 0xffff971b.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The even-position key starts from the low byte of seed XOR key and the odd-position key
      // from the next byte. Each has the SHUFFLE value subtracted and is wrapped into 0..255; for
      // example, a low byte of 10 with a shift of 30 gives -20, which wraps to 236.
      val shift = SHUFFLE[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      // After each character is decoded, its parity's key is rotated right by 3 within a byte and
      // XORed with that decoded character, so every decoded character changes the key for the next
      // character of the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and stored in the cache, so repeated trace calls with the same slot skip the
      // loop.
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }
  }

  /**
   * Popup model map for the session: show publishes this balloon under balloonRdMapId, and
   * hideAndDispose removes it.
   */
  private val beBalloons = BackendPopupModelHost.getInstance(session).uiModel.beBalloons

  /**
   * Nested under the popup host's lifetime. It scopes the content conversion and both
   * subscriptions made in show. Its termination also acts as the hidden flag read by
   * hideAndDispose, isDisposed and wasFadedOut.
   */
  private val lifetimeDefinition: LifetimeDefinition =
    BackendPopupModelHost.getInstance(session).defineNestedLifetime()
  private val lifetime = lifetimeDefinition.lifetime

  private val balloonRdMapId = idCounter.incrementAndGet()

  private var balloonBeModel: BeBalloon? = null

  /**
   * Copy-on-write, so the fire loops iterate over a snapshot even if listeners are added
   * meanwhile; adding the same listener twice keeps one copy.
   */
  private val myPopupListeners = CopyOnWriteArraySet<JBPopupListener>()
  private var myOnClickListener: ActionListener? = null

  private var isShown = false

  /**
   * Kept only when a container exists for the project, so that hideAndDispose removes the content
   * from the same container it was added to.
   */
  private var showingContainer: ShowingContainer? = null

  override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
    show(PositionTracker.Static(target), preferredPosition)
  }

  override fun show(pane: JLayeredPane?) {
    // Anchors at the pane's top-left corner; a null pane throws at the !! operator.
    show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
  }

  override fun showInCenterOf(component: JComponent?) {
    val size = component!!.size
    // Anchors at the centre by integer division; for example, a 300x101 component gives the point
    // (150, 50).
    show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
  }

  override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    val key = 27461111724762L.toInt()
    logger.trace(decode(909159875, 909178587, key))

    // Content flagged as a fake balloon or as a notification balloon is never published, and the
    // call returns before any listener fires or isShown is set.
    if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
      logger.trace(decode(909159874, -909150164, key))
      return
    }

    if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
      logger.trace(decode(909159877, 909170388, key))
      return
    }

    if (isShown) {
      logger.trace(decode(909159876, 909178639, key))
      return
    }

    // Only a component that is known to be invisible stops the show; a null tracker, or a tracker
    // with no component, still proceeds.
    if (tracker?.component?.isVisible == false) {
      logger.trace(decode(909159879, -909177361, key))
      return
    }

    // isShown is set right after listeners are told, so a nested show during beforeShown still
    // passes the earlier guard.
    fireBeforeShown()
    isShown = true

    // With no tracker component the project is null, and that null is what gets passed to
    // ShowingContainer.getInstance.
    val project = tracker?.component?.let { DataManager.getInstance().getDataContext(it).project }
    showingContainer = ShowingContainer.getInstance(project)?.also { it.add(settings.content) }

    // The converted content model lives under this balloon's lifetime, so it is tied to when this
    // balloon is hidden.
    val beModel = settings.content.toBeModel(TrackOptions(session = session, conversionContext = BeConversionContext.POPUP), lifetime)
    val beBalloon = BeBalloon(BeBehaviorControl(beModel), settings.toBeModel())

    // The placement context is filled in before the model is stored in the map.
    enrichContext(beBalloon, tracker, preferredPosition)

    balloonBeModel = beBalloon

    // A close from the model side arrives here, and its flag becomes the ok result passed to
    // onClosed.
    beBalloon.hideWithResult.advise(lifetime) { isOk ->
      val hideKey = 125318086847243L.toInt()
      if (logger.isTraceEnabled) logger.trace(decode(468941831, 468922680, hideKey) + isOk)
      hideAndDispose(isOk)
    }
    // Watches the whole map but reacts only to removal of this balloon's own id. The removal done
    // by hideAndDispose happens after the lifetime has ended, so this handler no longer sees it.
    beBalloons.adviseAddRemove(lifetime) { addRemove, id, _ ->
      val removeKey = 33220070788268L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decode(1501256621, 1501261229, removeKey) + addRemove + decode(1501256620, -1501254377, removeKey) + id)
      }
      if (id == balloonRdMapId && addRemove == AddRemove.Remove) {
        if (logger.isTraceEnabled) logger.trace(decode(1501256619, 1501236631, removeKey) + id)
        hideAndDispose(false)
      }
      else {
        logger.trace(decode(1501256618, 1501240609, removeKey))
      }
    }

    if (logger.isTraceEnabled) logger.trace(decode(909159881, -909153964, key) + balloonRdMapId + decode(909159880, -909179690, key))
    // Stored after both subscriptions exist, so a hide signalled right after publishing still
    // reaches hideAndDispose.
    beBalloons[balloonRdMapId] = beBalloon

    // Requests an initial layout; revalidate fires the same signal later.
    beBalloon.updateLayout.fire(Unit)

    balloonListener.balloonShown(this)
  }

  /**
   * Looked up from the application message bus on every access instead of being cached.
   */
  private val balloonListener: BalloonListener
    get() = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)

  /**
   * Leaves the context unset when the tracker is null or recalculateLocation returns null. For a
   * static tracker the component is taken from the recalculated point, otherwise from the tracker.
   */
  private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    val point = tracker?.recalculateLocation(this) ?: return

    val position = BeUtil.toBePosition(preferredPosition)
    val component = if (tracker is PositionTracker.Static) point.originalComponent else tracker.component

    when (component) {
      is EditorComponentImpl -> {
        // A context from the provider is used as it is when it is already editor-based. Otherwise
        // an editor context is built from the text control id, and the method returns with no
        // context if this session has no id for the editor.
        val context: BePopupPositionContext? = BeBackendContextProvider.getPointContext(session, point, null)
        if (context is BePopupPositionEditorContext) {
          beBalloon.context.set(context)
          return
        }

        val editor = component.editor
        val textControlId: TextControlId = BackendEditorHost.textControlIdForSession(editor, session) ?: return
        val anchorPopupPosition: VisualPosition? = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)
        // When the editor carries an anchor popup position, it is converted from visual to logical
        // line and column, and that anchor is sent along with the control and position.
        val editorContext: BePopupPositionEditorContext  = if (anchorPopupPosition == null) {
          BePopupPositionEditorContext(textControlId, position)
        } else {
          val logicalPosition = editor.visualToLogicalPosition(anchorPopupPosition)
          val anchor = BeEditorAnchor(logicalPosition.line, logicalPosition.column, logicalPosition.leansForward)
          BePopupPositionEditorAnchorContext(anchor, textControlId, position)
        }
        beBalloon.context.set(editorContext)
      }
      is EditorGutterComponentEx -> {
        // Only gutters of an EditorImpl get a context, which carries the logical line under the
        // point.
        val editor = component.editor as? EditorEx ?: return
        if (editor !is EditorImpl) return
        val textControlId: TextControlId = BackendEditorHost.textControlIdForSession(editor, session) ?: return
        val lineNumber = editor.xyToLogicalPosition(point.originalPoint).line
        val gutterContext = BePopupPositionEditorGutterContext(lineNumber, control = textControlId, position = position)
        beBalloon.context.set(gutterContext)
      }
      else -> {
        // Any other component gets the provider's context with the preferred position; a null
        // result leaves the context unset.
        val context: BePopupPositionContext? = BeBackendContextProvider.getPointContext(session, point, position = position)
        if (context != null) beBalloon.context.set(context)
      }
    }
  }

  /**
   * Size and bounds are not tracked locally: the preferred size is always zero and setBounds
   * ignores its argument.
   */
  override fun getPreferredSize(): Dimension = Dimension(0, 0)

  override fun setBounds(bounds: Rectangle?) {}

  override fun addListener(listener: JBPopupListener) {
    myPopupListeners.add(listener)
  }

  private fun fireBeforeShown() {
    for (listener in myPopupListeners) {
      listener.beforeShown(LightweightWindowEvent(this))
    }
  }

  private fun fireOnClosed(isOk: Boolean) {
    for (listener in myPopupListeners) {
      listener.onClosed(LightweightWindowEvent(this, isOk))
    }
  }

  override fun hide() {
    logger.trace(decode(-1401713313, 1401695243, 66534740073033L.toInt()))
    hideAndDispose(false)
  }

  override fun hide(ok: Boolean) {
    val key = 4406784195001L.toInt()
    logger.trace(decode(-147722580, 147741339, key) + ok + decode(-147722579, -147721181, key))
    hideAndDispose(ok)
  }

  /**
   * The single exit for every hide path, and idempotent through the lifetime check. When
   * Disposer.dispose at the end calls dispose, that call comes back here and returns early.
   */
  private fun hideAndDispose(isOk: Boolean) {
    val key = 57788967675974L.toInt()
    logger.trace(decode(-182681779, 182711168, key) + isOk)

    if (lifetimeDefinition.isNotAlive) {
      logger.trace(decode(-182681780, -182698507, key))
      return
    }

    logger.trace(decode(-182681777, -182700693, key))
    // The content leaves the container first. Terminating the lifetime then cancels both
    // subscriptions from show before listeners hear onClosed, and the map entry is removed last.
    isShown = false
    showingContainer?.remove(settings.content)

    logger.trace(decode(-182681778, -182699693, key))
    lifetimeDefinition.terminate()
    fireOnClosed(isOk)

    logger.trace(decode(-182681783, 182689433, key) + balloonRdMapId + decode(-182681784, -182696917, key))
    beBalloons.remove(balloonRdMapId)

    Disposer.dispose(this)
  }

  override fun setAnimationEnabled(enabled: Boolean) {
  }

  /**
   * After a hide, wasFadedIn reads false while wasFadedOut and isDisposed read true.
   */
  override fun wasFadedIn(): Boolean = isShown

  override fun wasFadedOut(): Boolean = lifetime.isNotAlive

  override fun isDisposed(): Boolean = lifetime.isNotAlive

  override fun setTitle(title: String?) {
    settings.setTitle(title)
  }

  override fun dispose() {
    hideAndDispose(false)
  }

  /**
   * This does nothing before show, because the model is still null; the tracker overload below
   * ignores its argument in the same way.
   */
  override fun revalidate() {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  override fun revalidate(tracker: PositionTracker<Balloon>) {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  fun setOnClickListener(onClickListener: ActionListener?) {
    this.myOnClickListener = onClickListener
  }
}
