package com.selvotec.plugin.generation.ui.validators

import com.selvotec.plugin.common.isCorrectFqn

/** Decides whether a value typed into a generation dialog is accepted. */
interface ValueValidator {
    fun isValid(value: String): Boolean
}

/** A class name, with or without namespace; "/" may separate the parts. */
class ClassFqnValidator private constructor() : ValueValidator {
    /**
     * Slashes become backslashes first, so "Admin/User" is checked as "Admin\User".
     */
    override fun isValid(value: String) = value.replace('/', '\\').isCorrectFqn()

    companion object {
        @JvmField
        val INSTANCE = ClassFqnValidator()
    }
}

/** A class name without namespace. */
class ClassNameWithoutNamespaceValidator private constructor() : ValueValidator {
    /**
     * Any backslash refuses the name, whatever isCorrectFqn says.
     */
    override fun isValid(value: String) = '\\' !in value && value.isCorrectFqn()

    companion object {
        @JvmField
        val INSTANCE = ClassNameWithoutNamespaceValidator()
    }
}

/** A migration name: lowercase words joined by underscores, e.g. "create_users_table". */
class MigrationNameValidator : ValueValidator {
    /**
     * The whole value must match: "create_users_table" passes, while "Create_users" and "a__b"
     * fail.
     */
    override fun isValid(value: String) = Regex("[a-z][a-z0-9]*(_[a-z0-9]+)*").matches(value)
}
