/*
 * Declares the extension point through which plugins add data to a client's action context, and
 * the data keys that expose the client's project session and project-view selection.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection

/** Adds the data of a client's action context (registered under [EP_NAME]). */
interface BackendActionDataProvider {
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

  companion object {
    // Implementations are registered under this id in plugin descriptors.
    val EP_NAME = ExtensionPointName<BackendActionDataProvider>("com.jetbrains.rdserver.actionDataProvider")
  }
}

object BackendDataKeys {
  val PROJECT_SESSION = DataKey.create<ClientProjectSession>("rdserver.projectSession")
  val PROJECT_VIEW_SELECTION = DataKey.create<BackendProjectViewSelection>("rdserver.projectViewSelection")
}
