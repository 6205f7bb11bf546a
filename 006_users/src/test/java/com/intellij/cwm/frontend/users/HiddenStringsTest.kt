/*
 * Checks that UserManager.getInstance on a project opened in a temporary directory throws
 * ExceptionInInitializerError, so the project's UserManager class fails during initialization.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.plugin.common.users.UserManager
import host.Host
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class HiddenStringsTest {
  @Test
  fun `the guest's users manager is the project's, and fails at load as its strings are hidden`(@TempDir dir: File) {
    assertThrows(ExceptionInInitializerError::class.java) { UserManager.getInstance(Host.openProject(dir)) }
  }
}
