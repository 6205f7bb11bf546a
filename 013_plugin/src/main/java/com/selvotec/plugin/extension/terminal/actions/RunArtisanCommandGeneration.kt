package com.selvotec.plugin.extension.terminal.actions

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that runs an Artisan command. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class RunArtisanCommandGeneration : GenerationAction
