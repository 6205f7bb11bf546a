package com.selvotec.plugin.helperCodeGeneration

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that writes the helper code. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class HelperCodeGeneration : GenerationAction
