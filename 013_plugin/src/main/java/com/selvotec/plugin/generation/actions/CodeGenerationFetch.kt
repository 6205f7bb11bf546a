package com.selvotec.plugin.generation.actions

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/** Finds the generation that an action runs; null when the project has none such. */
fun interface CodeGenerationFetch {
    /**
     * Null when these settings hold no such generation; callers must handle it.
     */
    fun getCodeGenerationSettings(settings: LaravelIdeaSettings): CodeGenerationSettings?
}
