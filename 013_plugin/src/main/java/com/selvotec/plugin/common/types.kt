package com.selvotec.plugin.common

/**
 * isPrimitive() lowercases before the lookup, so every entry must be lower case; "Int" and "NULL"
 * also match.
 */
private val PRIMITIVE_TYPES = setOf("int", "float", "string", "bool", "array", "mixed", "void", "null", "callable", "iterable", "object",
                                    "false", "true", "never")

/** Whether this PHP type is one of the language's own, which no class can stand for. */
fun String.isPrimitive(): Boolean = lowercase() in PRIMITIVE_TYPES

/** Whether this is a class's FQN as the PHP support writes it: a class name with a leading "\". */
fun String.looksLikeARealClassFqn(): Boolean = startsWith("\\") && isCorrectFqn()
