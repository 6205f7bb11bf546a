/*
 * The count is the size of ClientSessionsManager's GUEST-kind session list for the project, read
 * afresh on every call.
 */
package com.intellij.cwm.guest.connection

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

/** Counts the guests in the project. */
class GuestCounterService(private val project: Project) {
  fun getGuestCount(): Int = ClientSessionsManager.getProjectSessions(project, ClientKind.GUEST).size
}
