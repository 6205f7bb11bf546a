package com.selvotec.plugin.common.templates

import com.selvotec.plugin.common.getClassNameFromFqn

/**
 * A text with variables: `${NAME}` is the value of NAME, `${NAME|filter|...}` that value passed through each
 * filter in turn. An unknown variable gives "", an unknown filter leaves the value as it is.
 */
class Template(private val text: String) {
    /**
     * Group 1 is the name, group 2 the filters with their leading bar, so split gives an empty
     * first item that drop(1) removes. With NAME "\App\UserProfile", "${NAME|className|snakeCase}"
     * gives "user_profile".
     */
    fun getText(variables: Map<String, String>): String = VARIABLE.replace(text) { match ->
        match.groupValues[2].split('|').drop(1).fold(variables[match.groupValues[1]] ?: "") { value, filter -> applyFilter(filter, value) }
    }

    /**
     * namespace turns "\App\User" into "\App", and a value with no backslash into "".
     */
    private fun applyFilter(filter: String, value: String): String = when (filter) {
        "className" -> getClassNameFromFqn(value)
        "namespace" -> value.substringBeforeLast('\\', "")
        "lowerCase" -> value.lowercase()
        "upperCase" -> value.uppercase()
        "camelCase" -> words(value).mapIndexed { i, word -> if (i == 0) word.lowercase() else word.lowercase().replaceFirstChar(Char::uppercaseChar) }.joinToString("")
        "pascalCase" -> words(value).joinToString("") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }
        "snakeCase" -> words(value).joinToString("_") { it.lowercase() }
        "kebabCase" -> words(value).joinToString("-") { it.lowercase() }
        else -> value
    }

    /** "UserProfile", "user_profile" and "user-profile" all give [User, Profile] (in their case). */
    private fun words(value: String): List<String> = WORD.findAll(value).map { it.value }.toList()

    companion object {
        // Names and filters allow only the characters shown. A placeholder with any other
        // character does not match and stays in the text as written.
        private val VARIABLE = Regex("""\$\{([A-Za-z_][A-Za-z0-9_]*)((\|[A-Za-z]+)*)}""")
        // An uppercase run before another capital stays one word, so "HTTPServer" gives [HTTP,
        // Server]. Underscores and dashes only separate words.
        private val WORD = Regex("""[A-Z]?[a-z0-9]+|[A-Z]+(?![a-z])""")
    }
}
