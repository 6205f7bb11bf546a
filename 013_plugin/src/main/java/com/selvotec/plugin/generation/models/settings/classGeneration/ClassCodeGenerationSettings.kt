package com.selvotec.plugin.generation.models.settings.classGeneration

import com.selvotec.plugin.common.templates.Template
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.classFactories.ClassFileTemplate
import com.selvotec.plugin.generation.codeGenerators.CodeGenerator
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.options.CodeGenerationOption
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.ui.CodeGenerationDialog
import com.selvotec.plugin.generation.ui.validators.ClassFqnValidator
import com.selvotec.plugin.generation.ui.validators.ValueValidator

/**
 * A generation of one class: a file in [directory] (from the project root, plus the sub-namespace given) whose
 * class is in [appNamespace]. By default the file's code is [template] with INPUT_CLASS, INPUT_FQN and the
 * options' values filled in. A [hidden] generation is not offered.
 */
open class ClassCodeGenerationSettings(
    id: String,
    title: String,
    val appNamespace: String,
    baseClass: String,
    val classSuffix: String,
    private val template: String,
    val directory: String,
    val options: List<CodeGenerationOption>,
    private val hidden: Boolean,
) : CodeGenerationSettings(id, title, BaseClass { baseClass }) {
    open fun getCodeGenerator(generationClassName: GenerationClassName, settings: LaravelIdeaSettings): CodeGenerator = CodeGenerator {
        val variables = options.mapNotNull { option -> generationClassName.options[option.id]?.let { option.variable to it } }.toMap() + mapOf(
            "INPUT_CLASS" to generationClassName.className,
            "INPUT_FQN" to generationClassName.getFullClassFqn(settings, this),
        )
        ClassFileTemplate(generationClassName, this, settings) { Template("\${INPUT_CLASS|className}.php").getText(variables) }
            .createFileAndOpenInEditor(Template(template).getText(variables))
    }

    /** Which class names the generation accepts. */
    open fun getValidator(): ValueValidator = ClassFqnValidator.INSTANCE

    override fun isAvailable(settings: LaravelIdeaSettings) = !hidden && super.isAvailable(settings)

    /** With no class name given, the user is asked for one; a name that the validator refuses makes nothing. */
    override fun run(settings: LaravelIdeaSettings, className: GenerationClassName?) {
        val name = className ?: CodeGenerationDialog(settings, this).result ?: return
        getCodeGenerator(name, settings).generateCode()
    }
}
