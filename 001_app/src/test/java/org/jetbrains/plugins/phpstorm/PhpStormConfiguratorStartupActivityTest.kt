/*
 * Checks that opening a project regroups the PHP settings pages under the root, while other
 * project settings pages keep their group.
 */
package org.jetbrains.plugins.phpstorm

import com.intellij.openapi.options.Configurable
import host.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class PhpStormConfiguratorStartupActivityTest {
  @Test
  fun `opening a project moves every PHP settings page to the top level and leaves the others`(@TempDir dir: File) {
    Host.openProject(dir)

    // Each page becomes an (id, group id) pair in registration order, so the expected list also
    // fixes their order.
    val pages = Configurable.PROJECT_CONFIGURABLE.extensionList.map { it.id to it.groupId }
    assertEquals(listOf("reference.webide.settings.project.settings.php" to "root",
                        "reference.settings.project.other" to "language",
                        "reference.webide.settings.project.settings.php" to "root"), pages)
  }
}
