package com.selvotec.plugin.generation.models.options

/** A setting that the generation dialog asks for; its value is the template variable [variable]. */
abstract class CodeGenerationOption(val id: String, val name: String, val variable: String)

/** A text; [defaultValue] is the text shown first. */
class TextOption(id: String, name: String, variable: String, val defaultValue: String?, val optional: Boolean, val allowEmpty: Boolean) :
    CodeGenerationOption(id, name, variable)

/** A choice among [items] (value to title). */
class ComboBoxOption(id: String, name: String, variable: String, val defaultValue: String, val items: List<Pair<String, String>>) :
    CodeGenerationOption(id, name, variable)

/** A class of the project. */
class ProjectClassOption(id: String, name: String, variable: String, val optional: Boolean) : CodeGenerationOption(id, name, variable)

/** An Eloquent model class of the project. */
class EloquentClassOption(id: String, name: String, val optional: Boolean, variable: String) : CodeGenerationOption(id, name, variable)

/** A yes or no. */
class CheckboxOption(id: String, name: String, variable: String, val checked: Boolean) : CodeGenerationOption(id, name, variable)
