/*
 * Generates PHP class files from a custom code-generation model. `generateCode` first collects the
 * user's option values under each parameter's template variable name. For each file it then
 * resolves per-file settings and an optional base class, builds `use` lines and built-in template
 * variables, and renders the file's template. The rendered text goes to a `ClassFileTemplate`,
 * which creates the file and opens it in the editor.
 */
package com.selvotec.plugin.extension.customConfig.models.codeGeneration

import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.getClassNameFromFqn
import com.selvotec.plugin.common.getNormalizedNamespaceWithoutFirstSlash
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.classFactories.ClassFileTemplate
import com.selvotec.plugin.generation.codeGenerators.CodeGenerator
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.ssss4d.plugin_pack.strings.addIfNotEmpty
import com.ssss4d.plugin_pack.strings.prependIfNotEmpty

class CustomConfigCodeGenerator(
    private val model: CodeGenerationModel,
    private val generationClassName: GenerationClassName,
    private val codeGenerationSettings: CodeGenerationSettings,
    private val settings: LaravelIdeaSettings,
) : CodeGenerator {
    /**
     * A parameter is skipped when the user gave no value for its id or when it has no variable
     * name.
     */
    override fun generateCode() {
        val parameterVariables = mutableMapOf<String, String>()

        for (parameter in model.parameters) {
            val parameterValue = generationClassName.options[parameter.id]
            if (parameterValue != null) {
                if (parameter.variable.length > 0) {
                    parameterVariables.put(parameter.variable, parameterValue)
                }
            }
        }

        // Files are handled from last to first, and each one is processed on its own with a fresh
        // variable map.
        for (file in model.files.reversed()) {
            this.processFile(file, parameterVariables)
        }
    }

    private fun processFile(
        file: CodeGenerationFileModel,
        parameterVariables: Map<String, String>,
    ) {
        val classSettings = file.createCodeGenerationSettings(this.model)
        val variables = mutableMapOf<String, String>()

        variables["INPUT_CLASS"] = this.generationClassName.className
        variables["INPUT_FQN"] =
            this.generationClassName.getFullClassFqn(this.settings, classSettings)

        // These start empty so that a template referencing them still gets a value when no base
        // class resolves.
        variables["BASE_FQN"] = ""
        variables["BASE_EXTENDS_STRING"] = ""

        val uses: MutableSet<String> = LinkedHashSet()

        // When `getBaseFqn` finds nothing, the Elvis fallback gives an empty FQN and a null class,
        // so the base-class block below is skipped.
        val (baseFqn, baseClass) = getBaseFqn(classSettings) ?: "" to null

        if (baseClass != null) {
            uses.add(getNormalizedNamespaceWithoutFirstSlash(baseFqn))

            val baseClassName = getClassNameFromFqn(baseFqn)

            variables["BASE_FQN"] = baseClassName
            // An interface base is added with "implements" and any other class with "extends", for
            // example " extends Model".
            variables["BASE_EXTENDS_STRING"] =
                if (baseClass.isInterface) " implements $baseClassName" else " extends $baseClassName"
        }

        variables["USES"] =
            uses.sorted().joinToString("\n") { "use ${it};" }
                .addIfNotEmpty("\n")
                .prependIfNotEmpty("\n")

        // In a Kotlin map `plus` the right side wins, so a parameter variable named, say,
        // INPUT_CLASS replaces the built-in value.
        val classVariables = variables + parameterVariables

        val classFactory = ClassFileTemplate(
            this.generationClassName,
            classSettings,
            this.settings,
            file.makeFileNameGenerator(classVariables)
        )

        // If the template yields no code, this file is silently not created, and the loop in
        // `generateCode` continues with the next file.
        val fileContent = file.template.getCode(this.settings, classVariables) ?: return

        classFactory.createFileAndOpenInEditor(fileContent)
    }

    /**
     * Tries the configured base class first, then the fallback, and takes the first class the PHP
     * index returns for the FQN. An empty configured FQN goes straight to the fallback. The result
     * is null when there is no fallback or neither name resolves.
     */
    private fun getBaseFqn(codeGenerationSettings: CodeGenerationSettings): Pair<String, PhpClass>? {
        var fqn = codeGenerationSettings.baseClass.get(this.settings)

        if (fqn.length > 0) {
            this.settings.phpIndex.getAnyByFQN(fqn).firstOrNull()?.let {
                return fqn to it
            }
        }

        val fallbackFqn = codeGenerationSettings.fallbackBaseClass ?: return null

        fqn = fallbackFqn

        this.settings.phpIndex.getAnyByFQN(fqn).firstOrNull()?.let {
            return fqn to it
        }

        return null
    }
}
