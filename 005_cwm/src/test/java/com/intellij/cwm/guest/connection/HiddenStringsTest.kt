/*
 * Opens a project in a temporary directory and builds a guest project session on it. It then
 * expects that asking that session for GuestConnectionService throws ExceptionInInitializerError,
 * because the service's class fails during initialization.
 */
package com.intellij.cwm.guest.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientProjectSessionImpl
import com.intellij.openapi.client.ClientType
import host.Host
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class HiddenStringsTest {
  @Test
  fun `a guest's connection service is the project's, and fails at load as its strings are hidden`(@TempDir dir: File) {
    val guest = ClientAppSessionImpl(ClientId("guest"), ClientType.GUEST)
    try {
      val session = ClientProjectSessionImpl(Host.openProject(dir), guest)
      assertThrows(ExceptionInInitializerError::class.java) { session.getService(GuestConnectionService::class.java) }
    }
    finally {
      // Disposed in finally so the guest session is released even when the assertion fails.
      guest.dispose()
    }
  }
}
