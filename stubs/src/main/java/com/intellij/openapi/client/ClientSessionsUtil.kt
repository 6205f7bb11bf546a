// Stand-in for the host IDE platform's client sessions: the only session is the local one.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application

class ClientAppSession(val clientId: ClientId)

object ClientSessionsUtil {
  private val localSession = ClientAppSession(ClientId.localId)

  fun getCurrentSession(application: Application): ClientAppSession = localSession
}
