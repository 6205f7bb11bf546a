package com.selvotec.plugin.generation.models.settings.customGenerations

import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings

/** A class generation that the user defines in the settings: a class from [template] in [namespace] and [directory]. */
class CustomGeneration {
    var id: String = ""
    var title: String = ""
    var namespace: String = ""
    var directory: String = ""
    var template: String = ""

    /**
     * Custom generations have no base class, suffix or options, and are never hidden.
     */
    fun createGeneration(): CodeGenerationSettings =
        ClassCodeGenerationSettings(id, title, namespace, "", "", template, directory, emptyList(), false)
}
