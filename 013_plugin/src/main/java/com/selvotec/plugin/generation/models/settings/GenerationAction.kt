package com.selvotec.plugin.generation.models.settings

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** A generation that is not a class generation: a command of the generation menu. */
interface GenerationAction {
    /**
     * By default an action is offered wherever the plugin is enabled for the project.
     */
    fun isAvailable(settings: LaravelIdeaSettings): Boolean = settings.enabled()
}
