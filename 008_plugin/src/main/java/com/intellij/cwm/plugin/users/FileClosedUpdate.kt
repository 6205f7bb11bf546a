/*
 * Removes one client's id from the active-clients collection in the protocol model of every
 * project session of each remote client session when this update runs.
 */
package com.intellij.cwm.plugin.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.cwmActiveClientsModel
import com.jetbrains.rdserver.core.protocolModel

/**
 * The client id is also passed to Update as its identity, so queued updates for the same client
 * can be merged.
 */
class FileClosedUpdate(private val currentClientId: ClientId)
    : Update(currentClientId) {
  override fun run() {
    // remove the client from the active clients of every project session of every remote client
    ClientSessionsUtil.forEachSession(application, ClientKind.REMOTE) { appSession ->
      appSession.projectSessions.forEach { projectSession ->
        val activeClients = projectSession.protocolModel.cwmActiveClientsModel.activeClients

        // The collection holds the id's raw value rather than the ClientId object.
        activeClients.remove(currentClientId.value)
      }
    }
  }
}
