package com.selvotec.plugin.generation.pivot

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that makes a pivot table migration. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class PivotGenerationAction : GenerationAction
