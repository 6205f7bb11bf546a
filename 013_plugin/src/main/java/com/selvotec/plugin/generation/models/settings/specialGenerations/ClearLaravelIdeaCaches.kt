package com.selvotec.plugin.generation.models.settings.specialGenerations

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that clears the plugin's caches. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class ClearLaravelIdeaCaches : GenerationAction
