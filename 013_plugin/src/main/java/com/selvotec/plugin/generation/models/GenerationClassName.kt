package com.selvotec.plugin.generation.models

import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings

/**
 * What a generation is asked to make: the class name as given, which may start with a sub-namespace ("Admin\User"
 * or "Admin/User"), and the values of the generation's options by option id.
 */
class GenerationClassName(className: String, val options: Map<String, String>) {
    /**
     * Slashes become backslashes and outer separators are dropped: "/Admin/User/" becomes
     * "Admin\User".
     */
    val className: String = className.replace('/', '\\').trim('\\')

    /** The class's FQN: the generation's namespace, then the name as given. */
    fun getFullClassFqn(settings: LaravelIdeaSettings, classSettings: ClassCodeGenerationSettings): String =
        "\\" + listOf(classSettings.appNamespace.trim('\\'), className).filter { it.isNotEmpty() }.joinToString("\\")
}
