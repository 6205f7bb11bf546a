/*
 * Carries the settings, the config file and the dynamic config that every section registers into.
 * It also resolves paths written in the config to project-relative paths.
 */
package com.selvotec.plugin.extension.customConfig.models

import com.intellij.openapi.vfs.VirtualFile
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.extension.settings.dynamic.LaravelIdeaDynamicConfig
import com.ssss4d.plugin_pack.strings.addIfNotEmpty
import com.ssss4d.plugin_pack.strings.getParsedFilePath

class RegistrarContext(
    val settings: LaravelIdeaSettings,
    val file: VirtualFile,
    val dynamicConfig: LaravelIdeaDynamicConfig
) {
    fun calculatePath(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }

        // Paths starting with "/" are taken as relative to the project root
        if (path.startsWith("/")) {
            return path.removePrefix("/")
        }

        // Other paths are relative to the folder holding the config file. The result is null if
        // that folder has no parent or no in-project path, and slashes are trimmed where the two
        // parts join.
        val inProjectPath = settings.getInProjectPath(file.parent ?: return null) ?: return null

        return (inProjectPath.trimEnd('/').addIfNotEmpty("/") + path.trim('/')).getParsedFilePath()
    }
}
