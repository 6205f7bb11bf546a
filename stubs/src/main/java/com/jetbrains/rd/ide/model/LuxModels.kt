// Stand-in for the generated model of mirrored (Lux) windows: a window panel with its position, size, visibility,
// cursor, graphics configuration and painted frames; the client's input events; the windows they refer to; and the
// local components (controls the client draws itself) inside a panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.OptionalProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxPoint(val x: Int, val y: Int)

data class LxSize(val width: Int, val height: Int)

data class LxCursor(val type: Int)

data class LxGraphicsConfiguration(val x: Int, val y: Int, val width: Int, val height: Int, val scale: Double)

sealed class LxWindowRef

object LxIdeFrameRef : LxWindowRef()

object LxNonLuxWindowRef : LxWindowRef()

data class LxLuxWindowRef(val id: Int) : LxWindowRef()

data class LxPopupWindowRef(val id: Int) : LxWindowRef()

sealed class LxEvent

data class LxKeyEvent(val id: Int, val keyCode: Int, val keyChar: Char, val modifiers: Int) : LxEvent()

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited, Wheel }

abstract class LxMouseEventBase : LxEvent() {
  abstract val x: Int
  abstract val y: Int
  abstract val modifiers: Int
}

data class LxMouseEvent(val type: LxMouseEventType, override val x: Int, override val y: Int, val button: Int, val clickCount: Int,
                        override val modifiers: Int) : LxMouseEventBase()

data class LxInputMethodEvent(val text: String, val selectPreviousCharacter: Boolean) : LxEvent()

enum class LxWindowEventType { GainedFocus, LostFocus, Activated, Deactivated }

data class LxWindowEvent(val type: LxWindowEventType, val opposite: LxWindowRef?) : LxEvent()

data class LxLocalComponentId(val value: Int)

abstract class LxLocalComponent {
  val bounds = OptionalProperty<LxRectangle>()
  val visible = OptionalProperty<Boolean>()

  val location: LxPoint?
    get() = bounds.valueOrNull?.let { LxPoint(it.x, it.y) }
}

data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)

/** Who lays a panel out: the host (the frontend shows it at the host's size) or the frontend. */
enum class LuxLayoutSource { Backend, Frontend }

class LxLocalBeControl(val model: BeControl) : LxLocalComponent()

/** A handler the client calls. */
class LxCallback<T> {
  @Volatile
  private var handler: ((T) -> Unit)? = null

  fun set(handler: (T) -> Unit) {
    this.handler = handler
  }

  fun fire(value: T) {
    handler?.invoke(value)
  }
}

open class LxPanel(val layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) {
  /** The model's id on the protocol. */
  val rdid: Long = nextId.incrementAndGet()
  val minimumSize = OptionalProperty<LxSize>()
  val maximumSize = OptionalProperty<LxSize>()
  val position = OptionalProperty<LxPoint>()
  val size = OptionalProperty<LxSize>()
  val preferredSize = OptionalProperty<LxSize>()
  val visible = OptionalProperty<Boolean>()
  val cursor = OptionalProperty<LxCursor>()
  val graphicsConfiguration = OptionalProperty<LxGraphicsConfiguration>()
  val events = Signal<LxEvent>()
  val unprocessedKeyEvents = Signal<LxKeyEvent>()
  val requestRepaint = LxCallback<Unit>()
  /** Each painted frame, as a PNG image. */
  val frames = Signal<ByteArray>()
  val localComponents = ViewableMap<LxLocalComponentId, LxLocalComponent>()

  val location: LxPoint?
    get() = position.valueOrNull

  /** What the host paints: its frames. */
  val graphics: ISource<ByteArray>
    get() = frames

  private companion object {
    val nextId = java.util.concurrent.atomic.AtomicLong()
  }
}

/** A top-level window's panel. */
class LxWindow(layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) : LxPanel(layoutSource)
