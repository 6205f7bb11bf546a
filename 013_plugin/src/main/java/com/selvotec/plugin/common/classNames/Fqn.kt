package com.selvotec.plugin.common.classNames

import com.selvotec.plugin.common.getNormalizedNamespace

/** A fully qualified PHP class name, normalized ("\App\Models\User"). */
data class Fqn(val value: String)

fun String.toFqn(): Fqn = Fqn(getNormalizedNamespace())
