package com.selvotec.plugin.generation

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/**
 * The class generations built into the plugin. This build holds none of them; the menu offers the generations
 * of the project's custom config and the user's custom generations.
 */
fun initialClassGenerations(settings: LaravelIdeaSettings): List<CodeGenerationSettings> = emptyList()
