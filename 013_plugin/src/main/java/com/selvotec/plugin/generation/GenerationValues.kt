package com.selvotec.plugin.generation

/** The values that the generation dialogs remember, by name. */
interface GenerationValues {
    /**
     * Each name holds either a boolean or a string; getters and setters both take the name's
     * default value.
     */
    fun getGenerationBooleanValue(name: String, defaultValue: Boolean): Boolean
    fun setGenerationBooleanValue(name: String, value: Boolean, defaultValue: Boolean)
    fun getGenerationStringValue(name: String, defaultValue: String): String
    fun setGenerationStringValue(name: String, value: String, defaultValue: String)
}
