// Stand-in for the rd UI DSL's buttons and links, and the behaviours (shortcuts, double clicks) added to a control.
package com.jetbrains.rd.ui.bedsl

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BeButton
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

fun button(text: String, lifetime: Lifetime, action: () -> Unit): BeButton = BeButton(text, action)

fun link(text: String, lifetime: Lifetime, action: () -> Unit): BeLink = BeLink(text, action)

/** This control with [action] run on [shortcut] (the key event consumed if [consume]). */
fun BeControl.withCustomShortcut(lifetime: Lifetime, shortcut: ShortcutSet, consume: Boolean, action: () -> Unit): BeBehaviorControl =
  (this as? BeBehaviorControl ?: BeBehaviorControl(this)).also { it.shortcuts += Triple(shortcut, consume, action) }

/** This control with [action] run on a double click. */
fun BeControl.withDoubleClick(lifetime: Lifetime, action: () -> Unit): BeBehaviorControl =
  (this as? BeBehaviorControl ?: BeBehaviorControl(this)).also { it.doubleClick = action }
