package com.selvotec.plugin.views.usages.unused

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that finds unused views. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class FindUnusedViewsAction : GenerationAction
