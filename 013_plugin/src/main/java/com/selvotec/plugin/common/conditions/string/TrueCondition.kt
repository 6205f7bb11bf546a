/*
 * Accepts every array key; since it holds no state, one shared instance serves all uses.
 */
package com.selvotec.plugin.common.conditions.string

import com.selvotec.plugin.common.psi.method.completions.ArrayKeyCondition

/** Accepts every string. */
class TrueCondition private constructor() : ArrayKeyCondition {
    override fun accept(value: String) = true

    companion object {
        @JvmField
        val INSTANCE = TrueCondition()
    }
}
