/*
 * Builds a form request PHP class from a map of field names to validation rules and writes it into
 * the project. FormRequestGeneration fixes the namespace, base class and folder, and hands the
 * generator an empty rule map with opening in the editor on. generateCode first works out the FQN
 * and refuses a class that already exists. It then builds the source text and passes it to
 * ClassFileTemplate, which places and writes the file.
 */
package com.selvotec.plugin.generation.codeGenerators

import com.selvotec.plugin.common.getClassNameFromFqn
import com.selvotec.plugin.common.getNormalizedNamespace
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.classFactories.ClassFileTemplate
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings
import com.selvotec.plugin.validation.ValidationRuleDefinition
import com.ssss4d.plugin_pack.exceptions.ExceptionWithTitleAndUserMessage

/**
 * Makes a form request: a class that extends the generation's base class and whose rules() returns [rules], the
 * rules of each field as an array. The new file is opened if [openInEditor].
 */
class FormRequestCodeGenerator(
    private val generationClassName: GenerationClassName,
    private val codeGenerationSettings: ClassCodeGenerationSettings,
    private val settings: LaravelIdeaSettings,
    private val rules: Map<String, List<ValidationRuleDefinition>>,
    private val openInEditor: Boolean,
) : CodeGenerator {
    override fun generateCode() {
        val fqn = generationClassName.getFullClassFqn(settings, codeGenerationSettings)
        // This index check runs before anything is written, so an existing class stops the run
        // even when its file lives elsewhere.
        if (settings.phpIndex.getAnyByFQN(fqn).isNotEmpty()) throw ExceptionWithTitleAndUserMessage("", "The class $fqn exists already")
        val base = codeGenerationSettings.baseClass.get(settings).getNormalizedNamespace()
        val generation = settings.codeGeneration
        // Each entry becomes one array line: the field's literal, then its rules' code joined by
        // ", " in brackets; an empty map leaves fields empty, so rules() returns an empty array.
        val fields = rules.entries.joinToString("") { (field, definitions) ->
            "            ${generation.makeLiteral(field)} => [${definitions.joinToString(", ") { it.code }}],\n"
        }
        // getFullClassFqn always starts the FQN with a backslash, which substring(1) drops;
        // "\App\Http\Requests\StoreRequest" gives the namespace App\Http\Requests.
        val code = """
            |<?php
            |
            |namespace ${fqn.substring(1).substringBeforeLast('\\')};
            |
            |use ${base.substring(1)};
            |
            |class ${getClassNameFromFqn(fqn)} extends ${getClassNameFromFqn(base)}
            |{
            |    public function rules()${generation.getReturnString("array")}
            |    {
            |        return [
            |$fields        ];
            |    }
            |}
            |""".trimMargin()
        // The file is named after the short class name, so "Admin\StoreRequest" goes into
        // StoreRequest.php below the Admin folder.
        ClassFileTemplate(generationClassName, codeGenerationSettings, settings) { "${getClassNameFromFqn(fqn)}.php" }.createFile(code, openInEditor)
    }
}

/** The framework's form request: a class in app/Http/Requests that extends FormRequest and validates a request's input. */
class FormRequestGeneration : ClassCodeGenerationSettings(
    "createFormRequest", "Form Request", "App\\Http\\Requests", "\\Illuminate\\Foundation\\Http\\FormRequest", "Request", "",
    "app/Http/Requests", emptyList(), false,
) {
    /**
     * A run from the menu starts with no rules and always opens the new file.
     */
    override fun getCodeGenerator(generationClassName: GenerationClassName, settings: LaravelIdeaSettings): CodeGenerator =
        FormRequestCodeGenerator(generationClassName, this, settings, emptyMap(), true)
}
