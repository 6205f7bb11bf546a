/*
 * Checks that fetching the application's ProtocolClient service throws
 * ExceptionInInitializerError, so its implementing class fails during initialization.
 */
package com.intellij.cwm.http

import com.intellij.openapi.application.ApplicationManager
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class HiddenStringsTest {
  @Test
  fun `the lobby's protocol client is the application's, and fails at load as its strings are hidden`() {
    assertThrows(ExceptionInInitializerError::class.java) {
      ApplicationManager.getApplication().getService(ProtocolClient::class.java)
    }
  }
}
