/*
 * Defines one custom code generation: id, display name, input rules, class suffix, parameters and
 * output files. register passes the context to the files first, then adds settings built from the
 * first file only. With an empty file list, no settings are added.
 */
package com.selvotec.plugin.extension.customConfig.models.codeGeneration

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

class CodeGenerationModel : DynamicConfigRegistrar {
    companion object {
        const val FILTER_CLASS_NAME_WITH_NAMESPACE = "classNameWithNamespace"
        const val FILTER_CLASS_NAME = "className"
        const val FILTER_MIGRATION = "migration"
    }

    var id: String = ""

    var name: String = ""

    /**
     * This constant, together with regex, picks the input validator in CodeGenerationFileModel. A
     * non-empty regex takes precedence over it.
     */
    var inputFilter: String = FILTER_CLASS_NAME_WITH_NAMESPACE

    var regex: String = ""

    var classSuffix: String = ""

    var parameters: List<CodeGenerationParameterModel> = emptyList()

    var files: List<CodeGenerationFileModel> = emptyList()

    override fun register(context: RegistrarContext) {
        // The files are registered before the settings are built, so their template paths are
        // resolved by the time code is generated.
        files.register(context)

        val codeGenerations = context.dynamicConfig.codeGenerations
        val generation = createGeneration() ?: return
        codeGenerations.add(generation)
    }

    private fun createGeneration(): CodeGenerationSettings? {
        val file = files.firstOrNull()
        return file?.createCodeGenerationSettings(this)
    }
}
