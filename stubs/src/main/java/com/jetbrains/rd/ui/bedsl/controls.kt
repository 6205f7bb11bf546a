// Stand-in for the rd UI DSL's buttons and links.
package com.jetbrains.rd.ui.bedsl

import com.jetbrains.ide.model.uiautomation.BeButton
import com.jetbrains.ide.model.uiautomation.BeLink
import com.jetbrains.rd.util.lifetime.Lifetime

fun button(text: String, lifetime: Lifetime, action: () -> Unit): BeButton = BeButton(text, action)

fun link(text: String, lifetime: Lifetime, action: () -> Unit): BeLink = BeLink(text, action)
