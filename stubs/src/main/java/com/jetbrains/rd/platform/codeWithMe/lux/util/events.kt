// Stand-in for the host IDE platform's conversion of a Lux client's input events into AWT events on a window, and the
// reflective field setter that its recovery code uses.
package com.jetbrains.rd.platform.codeWithMe.lux.util

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowEventType
import com.jetbrains.rd.ide.model.LxWindowRef
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.InputMethodEvent
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import java.awt.font.TextHitInfo
import java.text.AttributedString

fun fromLx(event: LxKeyEvent, clientId: ClientId, target: Window): AWTEvent =
  KeyEvent(target.focusOwner ?: target, event.id, System.currentTimeMillis(), event.modifiers, event.keyCode, event.keyChar)

/** A mouse event; a drag refers to the press it continues ([refEvent]), if any. */
fun fromLx(event: LxMouseEventBase, clientId: ClientId, target: Window, popupTrigger: Boolean, refEvent: MouseEvent?): AWTEvent? {
  val mouse = event as? LxMouseEvent ?: return null
  val id = when (mouse.type) {
    LxMouseEventType.Pressed -> MouseEvent.MOUSE_PRESSED
    LxMouseEventType.Released -> MouseEvent.MOUSE_RELEASED
    LxMouseEventType.Clicked -> MouseEvent.MOUSE_CLICKED
    LxMouseEventType.Moved -> MouseEvent.MOUSE_MOVED
    LxMouseEventType.Dragged -> MouseEvent.MOUSE_DRAGGED
    LxMouseEventType.Entered -> MouseEvent.MOUSE_ENTERED
    LxMouseEventType.Exited -> MouseEvent.MOUSE_EXITED
    LxMouseEventType.Wheel -> MouseEvent.MOUSE_WHEEL
  }
  val source = if (mouse.type == LxMouseEventType.Dragged) refEvent?.component ?: target else target
  return MouseEvent(source, id, System.currentTimeMillis(), mouse.modifiers, mouse.x, mouse.y, mouse.clickCount, popupTrigger, mouse.button)
}

fun fromLx(event: LxInputMethodEvent, clientId: ClientId, target: Window): AWTEvent =
  InputMethodEvent(target.focusOwner ?: target, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, AttributedString(event.text).iterator,
                   event.text.length, TextHitInfo.leading(event.text.length), null)

/** A window event; [resolve] finds the window on the other side of a focus change. */
fun fromLx(event: LxWindowEvent, clientId: ClientId, target: Window, resolve: (LxWindowRef?) -> Window?): AWTEvent {
  val id = when (event.type) {
    LxWindowEventType.GainedFocus -> WindowEvent.WINDOW_GAINED_FOCUS
    LxWindowEventType.LostFocus -> WindowEvent.WINDOW_LOST_FOCUS
    LxWindowEventType.Activated -> WindowEvent.WINDOW_ACTIVATED
    LxWindowEventType.Deactivated -> WindowEvent.WINDOW_DEACTIVATED
  }
  return WindowEvent(target, id, resolve(event.opposite))
}

/** Sets the field [name] of this object, wherever in its class hierarchy it is declared. */
fun Any.setField(name: String, value: Any?) {
  val field = generateSequence<Class<*>>(javaClass) { it.superclass }.firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == name } }
  field.isAccessible = true
  field.set(this, value)
}
