package com.selvotec.plugin.generation.ui

import com.intellij.openapi.ui.Messages
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings
import icons.LaravelIcons

/** Asks the user for the name of the class that [codeGenerationSettings] makes, then for the value of each of its options. */
class CodeGenerationDialog(private val settings: LaravelIdeaSettings, private val codeGenerationSettings: ClassCodeGenerationSettings) {
    /**
     * The name and the option values given; none when the user cancels or gives a name that the generation's validator refuses.
     * With autoFillClassSuffixes on, a name that doesn't end in the generation's class suffix gets it.
     */
    val result: GenerationClassName?
        get() {
            val title = codeGenerationSettings.title
            val input = Messages.showInputDialog(settings.project, "Class name:", title, LaravelIcons.laravel) ?: return null
            // The name is validated before any option is asked for, so a refused name asks nothing
            // more.
            if (!codeGenerationSettings.getValidator().isValid(input)) {
                Messages.showErrorDialog(settings.project, "'$input' is not a name that $title accepts", title)
                return null
            }
            // Cancelling any option's dialog returns null from the whole getter, through the
            // non-local return.
            val options = codeGenerationSettings.options.associate { option ->
                option.id to (Messages.showInputDialog(settings.project, "${option.name}:", title, LaravelIcons.laravel) ?: return null)
            }
            // The suffix is tested against the name as typed: "User" with suffix "Request" becomes
            // "UserRequest". An empty suffix adds nothing.
            val suffix = codeGenerationSettings.classSuffix.takeIf { settings.codeGeneration.autoFillClassSuffixes && !input.endsWith(it) }
            return GenerationClassName(input + suffix.orEmpty(), options)
        }
}
