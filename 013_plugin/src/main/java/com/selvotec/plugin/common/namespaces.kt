package com.selvotec.plugin.common

/**
 * A PHP namespace or class name in one form: one leading backslash, none at the end, e.g. " App\Models\ " gives
 * "\App\Models".
 */
fun String.getNormalizedNamespace(): String = "\\" + trim().trim('\\')

/**
 * The extension above has the same JVM signature; this name keeps the two apart.
 */
@JvmName("normalizedNamespace")
fun getNormalizedNamespace(namespace: String): String = namespace.getNormalizedNamespace()

/**
 * Drops the backslash that normalization adds: " \App\ " gives "App".
 */
fun getNormalizedNamespaceWithoutFirstSlash(namespace: String): String = namespace.getNormalizedNamespace().substring(1)

/** The last part of a class name: "User" for "\App\Models\User". */
fun getClassNameFromFqn(fqn: String): String = fqn.substringAfterLast('\\')

/**
 * Each segment starts with a letter, underscore or non-ASCII character. One optional leading
 * backslash is allowed, but no trailing or doubled backslashes.
 */
private val FQN = Regex("""\\?[A-Za-z_\x80-\uffff][A-Za-z0-9_\x80-\uffff]*(\\[A-Za-z_\x80-\uffff][A-Za-z0-9_\x80-\uffff]*)*""")

/** Whether this is a PHP class name, with or without namespace and leading backslash. */
fun String.isCorrectFqn(): Boolean = FQN.matches(this)
