/*
 * Describes one output file of a custom code generation: its name pattern, app namespace,
 * directory, base classes and template model. register only forwards to the template, so its paths
 * are resolved before code is fetched. createCodeGenerationSettings combines these values with a
 * CodeGenerationModel's id, name, suffix and parameter options into anonymous
 * ClassCodeGenerationSettings. Those settings take their generator, input validator and fallback
 * base class from this model pair.
 */
package com.selvotec.plugin.extension.customConfig.models.codeGeneration

import com.selvotec.plugin.common.templates.Template
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings
import com.selvotec.plugin.generation.ui.validators.ClassFqnValidator
import com.selvotec.plugin.generation.ui.validators.ClassNameWithoutNamespaceValidator
import com.selvotec.plugin.generation.ui.validators.MigrationNameValidator
import com.selvotec.plugin.generation.ui.validators.ValueValidator

class CodeGenerationFileModel : DynamicConfigRegistrar {
    /**
     * The escaped dollar keeps ${INPUT_CLASS|className} as literal text, so Template fills it in
     * when the file name is generated.
     */
    var name: String = "\${INPUT_CLASS|className}.php"

    var appNamespace: String = ""

    var directory: String = ""

    var baseClass: String = ""

    var fallbackBaseClass: String? = null

    var template: CodeGenerationFileTemplateModel = CodeGenerationFileTemplateModel()

    override fun register(context: RegistrarContext) {
        template.register(context)
    }

    /** The file's name: [name] with the variables filled in. */
    fun makeFileNameGenerator(variables: Map<String, String>): () -> String = { Template(name).getText(variables) }

    fun createCodeGenerationSettings(model: CodeGenerationModel): ClassCodeGenerationSettings {
        val id = model.id
        val name = model.name
        val appNamespace = appNamespace
        val baseClass = baseClass
        val classSuffix = model.classSuffix
        val directory = directory

        // Parameters whose createOption returns null are dropped from the option list.
        return object : ClassCodeGenerationSettings(
            id,
            name,
            appNamespace,
            baseClass,
            classSuffix,
            "",
            directory,
            model.parameters.mapNotNull { it.createOption() },
            false,
        ) {
            // Each call builds a new generator bound to the model, the class name and this
            // settings object.
            override fun getCodeGenerator(generationClassName: GenerationClassName, settings: LaravelIdeaSettings): CustomConfigCodeGenerator {
                return CustomConfigCodeGenerator(model, generationClassName, this, settings)
            }

            override fun getValidator(): ValueValidator {
                // A non-empty regex overrides inputFilter and must match the whole value. For
                // example, [A-Z]\w* accepts "Foo" but rejects "fooBar". An invalid pattern throws
                // when the validator is requested.
                if (model.regex.isNotEmpty()) {
                    val regex = model.regex.toRegex()
                    // Input is accepted only when it matches the configured pattern
                    return object : ValueValidator {
                        override fun isValid(value: String): Boolean = regex.matches(value)
                    }
                }

                // Any other filter, including the default classNameWithNamespace, uses the fully
                // qualified class name validator.
                return when (model.inputFilter) {
                    CodeGenerationModel.FILTER_MIGRATION -> MigrationNameValidator()
                    CodeGenerationModel.FILTER_CLASS_NAME -> ClassNameWithoutNamespaceValidator.INSTANCE
                    else -> ClassFqnValidator.INSTANCE
                }
            }

            // Reads the field from the enclosing CodeGenerationFileModel, not from this settings
            // object.
            override fun getFallbackBaseClass(): String? {
                return this@CodeGenerationFileModel.fallbackBaseClass
            }
        }
    }
}
