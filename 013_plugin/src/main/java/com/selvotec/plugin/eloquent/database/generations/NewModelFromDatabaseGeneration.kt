package com.selvotec.plugin.eloquent.database.generations

import com.selvotec.plugin.generation.models.settings.GenerationAction

/** The generation menu's command that makes a model from a database table. Its work is not part of this build; it is listed as available where the plugin is enabled. */
class NewModelFromDatabaseGeneration : GenerationAction
