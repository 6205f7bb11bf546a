package com.selvotec.plugin.generation.models.settings.specialGenerations

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that updates the project's custom config file. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class UpdateIdeJsonGeneration : GenerationAction
