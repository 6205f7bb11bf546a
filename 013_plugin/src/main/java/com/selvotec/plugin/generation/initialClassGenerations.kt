package com.selvotec.plugin.generation

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.codeGenerators.FormRequestGeneration
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * The class generations built into the plugin. This build holds the form request, which the promotion of a request
 * to a form request makes; the menu also offers the generations of the project's custom config and the user's
 * custom generations.
 */
fun initialClassGenerations(settings: LaravelIdeaSettings): List<CodeGenerationSettings> = listOf(FormRequestGeneration())
