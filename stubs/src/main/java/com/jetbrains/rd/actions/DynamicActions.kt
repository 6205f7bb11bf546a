// Stand-in for the host IDE platform's ids of actions that have no registered id (made when first
// sent), and the protocol model of an action's presentation.
package com.jetbrains.rd.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.jetbrains.rd.ide.model.ActionPresentationModel
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

class DynamicActionsIdHolder {
  private val ids = WeakHashMap<AnAction, String>()
  private val counter = AtomicInteger()

  fun getOrCreateId(action: AnAction): String = synchronized(ids) {
    ids.getOrPut(action) { "dynamic.${counter.incrementAndGet()}" }
  }
}

fun Presentation.toModel(action: AnAction): ActionPresentationModel = ActionPresentationModel(text, description, isEnabled, isVisible)
