package com.selvotec.plugin.common.psi.method.completions

import com.selvotec.plugin.common.psi.method.conditions.MethodCondition

/** A completion, offered where [condition] accepts the call. */
class CompletionPair<T>(val condition: MethodCondition, val completion: T)

/** Decides by an array key whether a completion of the value under it applies. */
interface ArrayKeyCondition {
    /**
     * Called with the key the completed value sits under; true lets the paired completion apply
     * there.
     */
    fun accept(value: String): Boolean
}

/** A completion of array values, offered under the keys that [keyCondition] accepts. */
class ArrayKeyValueCompletionPair<T>(val keyCondition: ArrayKeyCondition, val pair: CompletionPair<T>)
