package org.jetbrains.plugins.phpstorm

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity

internal class PhpStormConfiguratorStartupActivity : ProjectActivity {
    /**
     * Runs once per opened project, after startup.
     */
    override suspend fun execute(project: Project) {
        // Show the PHP project settings page at the top level of the settings tree
        for (ep in Configurable.PROJECT_CONFIGURABLE.getExtensions(project)) {
            if ("reference.webide.settings.project.settings.php" == ep.id) {
                // Changing groupId on the extension point bean moves this page for the whole
                // project; loop continues since matching ids aren't assumed unique.
                ep.groupId = "root"
            }
        }
    }
}
