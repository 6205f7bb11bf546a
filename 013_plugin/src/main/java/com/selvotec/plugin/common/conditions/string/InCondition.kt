/*
 * Accepts an array key only when it exactly equals one of the given strings; case counts.
 */
package com.selvotec.plugin.common.conditions.string

import com.selvotec.plugin.common.psi.method.completions.ArrayKeyCondition

/** Accepts the strings of [values]. */
class InCondition(private val values: Set<String>) : ArrayKeyCondition {
    override fun accept(value: String) = value in values
}
