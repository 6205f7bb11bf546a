package com.selvotec.plugin.extension.settings.dynamic.blade

/**
 * A folder (from the project root) whose views are Blade components, with the class namespace, the tag prefix and
 * the view namespace of its components.
 */
data class BladeComponentRoot(
    val path: String,
    val namespace: String,
    val prefix: String,
    val viewNamespace: String,
)
