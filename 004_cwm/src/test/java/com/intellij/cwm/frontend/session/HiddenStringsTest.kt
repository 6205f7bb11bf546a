/*
 * Expects that getting GuestConnectionHandler as an application service throws
 * ExceptionInInitializerError, meaning a static initializer fails while the service is made.
 */
package com.intellij.cwm.frontend.session

import com.intellij.openapi.application.ApplicationManager
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class HiddenStringsTest {
  @Test
  fun `the guest's connection handler is the application's, and fails at load as its strings are hidden`() {
    assertThrows(ExceptionInInitializerError::class.java) {
      ApplicationManager.getApplication().getService(GuestConnectionHandler::class.java)
    }
  }
}
