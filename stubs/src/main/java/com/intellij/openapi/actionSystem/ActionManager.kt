// Stand-in for the host IDE platform's action manager: the actions that every plugin.xml registers,
// each made once, by id.
package com.intellij.openapi.actionSystem

import java.util.concurrent.ConcurrentHashMap

class ActionManager private constructor() : com.intellij.openapi.actionSystem.ex.ActionManagerEx {
  private val actions = ConcurrentHashMap<String, AnAction>()

  fun getActionIds(): List<String> = host.Host.actions.keys.toList()

  fun getAction(id: String): AnAction? {
    val className = host.Host.actions[id]?.takeIf { it.isNotEmpty() } ?: return null
    return actions.computeIfAbsent(id) { host.Host.create(Class.forName(className), null) as AnAction }
  }

  fun getId(action: AnAction): String? = actions.entries.firstOrNull { it.value === action }?.key

  companion object {
    private val instance = ActionManager()

    @JvmStatic
    fun getInstance(): ActionManager = instance
  }
}
