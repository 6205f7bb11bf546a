package com.selvotec.plugin.common.classNames

import com.selvotec.plugin.common.getNormalizedNamespace

/** A fully qualified PHP class name, normalized ("\App\Models\User"); as text, the name itself. */
data class Fqn(val value: String) {
    override fun toString() = value
}

/**
 * Normalizes first, so " App\User\" and "\App\User" give equal Fqn values.
 */
fun String.toFqn(): Fqn = Fqn(getNormalizedNamespace())
