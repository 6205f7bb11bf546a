// Stand-in for the host IDE platform's action manager: the actions and groups that the plugin.xml files declare,
// each made once, on first use.
package com.intellij.openapi.actionSystem

import java.util.concurrent.ConcurrentHashMap

class ActionManager {
  private val instances = ConcurrentHashMap<String, AnAction>()

  fun getAction(id: String): AnAction? {
    val className = host.Host.actions[id]?.takeIf { it.isNotEmpty() } ?: return null
    return instances.getOrPut(id) { host.Host.create(Class.forName(className), null) as AnAction }
  }

  companion object {
    private val instance = ActionManager()

    @JvmStatic
    fun getInstance(): ActionManager = instance
  }
}
