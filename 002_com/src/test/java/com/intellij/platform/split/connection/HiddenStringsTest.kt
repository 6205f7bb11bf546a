/*
 * Checks that loading each listed class fails with an ExceptionInInitializerError, and that
 * building a validated chain from a 16-byte array, an empty set and false throws.
 */
package com.intellij.platform.split.connection

import com.jetbrains.codeWithMe.certificates.CertificateChainBuilder
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class HiddenStringsTest {
  private val failingAtLoad = listOf(
    "com.intellij.platform.split.connection.buffer.ConnectionLoop",
    "com.intellij.platform.split.connection.coroutines.SessionConnectCoroutine",
    "com.intellij.platform.split.connection.coroutines.CreatorRegistry",
    "com.intellij.platform.split.connection.network.quic.QuicClientStreamTransport",
    "com.intellij.platform.split.connection.property.LockedProperty",
    "com.intellij.platform.split.connection.property.FrameChannel",
    "com.intellij.platform.split.connection.api.SocketEndpoint",
    "com.intellij.platform.split.connection.buffer.AsyncWriteChannel",
    "com.intellij.platform.split.connection.buffer.FrameConnection",
    "com.intellij.platform.split.connection.state.ConnectionStateManager",
    "com.intellij.platform.split.connection.controlCenterTab.ConnectionConfigInternalWidgetModel",
    "com.intellij.platform.split.connection.controlCenterTab.ConnectionConfigInternalWidgetTab",
    "com.jetbrains.codeWithMe.certificates.LicenseToken",
  )

  @Test
  fun `the classes whose strings are hidden fail at load, and the certificate checker refuses every chain`() {
    // Class.forName with initialize set to true runs each class's static initialiser, so the error
    // appears at this call.
    for (name in failingAtLoad) {
      // The class name is the assertion message, so a failure tells which class loaded without
      // error.
      assertThrows(ExceptionInInitializerError::class.java, { Class.forName(name, true, javaClass.classLoader) }, name)
    }
    // Any exception passes here, so the test does not show which step of the build refused the
    // input.
    assertThrows(Exception::class.java) { CertificateChainBuilder.createPrimary().buildValidatedChain(ByteArray(16), emptySet(), false) }
  }
}
