/*
 * Holds where a generation template lives and which text substitutions to apply to it. register
 * must run first, because it fills the private parsed paths; before that, getCode returns null.
 * getCode loads the first resolvable project file, reads it as UTF-8 and replaces each parameter
 * key with its rendered value.
 */
package com.selvotec.plugin.extension.customConfig.models.codeGeneration

import com.intellij.openapi.vfs.VirtualFile
import com.selvotec.plugin.common.templates.Template
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

import java.io.IOException

class CodeGenerationFileTemplateModel : DynamicConfigRegistrar {
    var type: String = "stub"

    var path: String = ""

    private var parsedPath: String? = null

    var fallbackPath: String = ""

    private var parsedFallbackPath: String? = null

    var parameters: Map<String, String> = emptyMap()

    override fun register(context: RegistrarContext) {
        parsedPath = context.calculatePath(path)
        parsedFallbackPath = context.calculatePath(fallbackPath)
    }

    fun getCode(
        settings: LaravelIdeaSettings,
        templateParameters: Map<String, String>,
    ): String? {
        // The primary path wins. The fallback is used only when the primary is unresolved or
        // getProjectFile finds nothing. If both fail, the result is null.
        val file: VirtualFile = parsedPath?.let(settings::getProjectFile)
            ?: parsedFallbackPath?.let(settings::getProjectFile)
            ?: return null
        var code =  try {
            String(file.contentsToByteArray(), Charsets.UTF_8)
        } catch (e: IOException) {
            return null
        }

        // Replacements run in map order, so text inserted for one key can still be rewritten by a
        // later key.
        for ((key, value) in this.parameters) {
            code = code.replace(key, Template(value).getText(templateParameters))
        }

        return code
    }
}
