/*
 * Turns one configured parameter description into an option object for the code-generation dialog,
 * choosing the option class from the `type` string. The fields are plain mutable properties filled
 * in from outside, and `createOption` reads them once to build the option. It returns null for an
 * unrecognised type or for a combo box with fewer than two choices.
 */
package com.selvotec.plugin.extension.customConfig.models.codeGeneration

import com.selvotec.plugin.generation.models.options.CheckboxOption
import com.selvotec.plugin.generation.models.options.CodeGenerationOption
import com.selvotec.plugin.generation.models.options.ComboBoxOption
import com.selvotec.plugin.generation.models.options.EloquentClassOption
import com.selvotec.plugin.generation.models.options.ProjectClassOption
import com.selvotec.plugin.generation.models.options.TextOption

class CodeGenerationParameterModel {
    var id: String = ""
    var name: String = ""
    var type: String = "string"
    var variable: String = ""
    var optional = true
    var defaultValue: String = ""
    var options: Map<String, String> = emptyMap()

    /**
     * Only "string", "combobox", "class", "eloquent_class" and "checkbox" produce an option. A
     * checkbox starts checked whenever `defaultValue` holds any text, for example "1".
     */
    fun createOption(): CodeGenerationOption? {
        when (this.type) {
            "string" -> return TextOption(this.id, this.name, this.variable, null, this.optional, this.optional)
            "combobox" -> {
                // a combo box needs at least two choices
                if (this.options.size < 2) {
                    return null
                }
                // Choices are passed as key-to-value pairs in the map's iteration order.
                return ComboBoxOption(this.id,
                                      this.name,
                                      this.variable,
                                      this.defaultValue,
                                      this.options.map { entry -> entry.key to entry.value })
            }

            "class" -> return ProjectClassOption(this.id, this.name, this.variable, this.optional)
            "eloquent_class" -> return EloquentClassOption(this.id, this.name, this.optional, this.variable)
            "checkbox" -> return CheckboxOption(this.id, this.name, this.variable, this.defaultValue != "")
            else -> {}
        }
        // Reached for any other type, for example "number", because the `else` branch does
        // nothing.
        return null
    }
}
