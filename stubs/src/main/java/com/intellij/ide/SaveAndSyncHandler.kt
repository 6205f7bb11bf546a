// Stand-in for the host IDE platform's save and refresh: before it saves or refreshes, it tells every listener of the
// topic (those declared in a plugin.xml too). The stand-in host has no settings or files of its own to save.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.messages.Topic

interface SaveAndSyncHandlerListener {
  suspend fun beforeRefresh() {}

  suspend fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}

  companion object {
    @JvmField
    val TOPIC = Topic(SaveAndSyncHandlerListener::class.java)
  }
}

class SaveAndSyncHandler private constructor() {
  class SaveTask(val forceSavingAllSettings: Boolean = false)

  suspend fun save(task: SaveTask, forceExecuteImmediately: Boolean) {
    listeners().forEach { it.beforeSave(task, forceExecuteImmediately) }
  }

  suspend fun refresh() {
    listeners().forEach { it.beforeRefresh() }
  }

  private fun listeners() = ApplicationManager.getApplication().messageBus.listeners(SaveAndSyncHandlerListener.TOPIC)

  companion object {
    private val instance = SaveAndSyncHandler()

    @JvmStatic
    fun getInstance(): SaveAndSyncHandler = instance
  }
}
