package com.selvotec.plugin.generation.newModel.settings

/** The settings of the new-model generation. */
class NewModelSettings
