// Stand-in for the rd UI's shortcut text: each key stroke of a set as the client shows it.
package com.jetbrains.rd.ui.util

import com.intellij.openapi.actionSystem.ShortcutSet
import java.awt.event.InputEvent
import java.awt.event.KeyEvent

val ShortcutSet.stringPresentation: List<String>
  get() = keyStrokes.map { stroke ->
    (InputEvent.getModifiersExText(stroke.modifiers).takeIf { it.isNotEmpty() }?.let { "$it+" } ?: "") + KeyEvent.getKeyText(stroke.keyCode)
  }
