/*
 * Adds one completion rule to the `arrayValueWithKeyCompletions` collection of a dynamic config
 * storage. The rule pairs an array-key condition built from `keys` with the given method condition
 * and a completion object made by the factory.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.conditions.string.InCondition
import com.selvotec.plugin.common.conditions.string.TrueCondition
import com.selvotec.plugin.common.psi.method.completions.ArrayKeyCondition
import com.selvotec.plugin.common.psi.method.completions.ArrayKeyValueCompletionPair
import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion

class ArrayValueWithKeyCompletionRegistrar<T>(
    private val condition: MethodCondition,
    private val keys: Set<String>,
) :
    DynamicConfigCompletionRegistrar<T>() {
    /**
     * This works like the registrar for `arrayValueWithKeyArrayCompletions` and differs only in
     * the collection it writes to. Each call adds one new entry, and an empty key set matches any
     * key.
     */
    override fun register(
        storage: DynamicConfigStringParameterCompletion<T>,
        completionFactory: StringCompletionFactory<T>,
    ) {
        // no keys means any array key matches
        val keyCondition: ArrayKeyCondition = if (keys.isEmpty()) TrueCondition.INSTANCE else InCondition(keys)

        storage.arrayValueWithKeyCompletions.add(
            ArrayKeyValueCompletionPair(
                keyCondition,
                CompletionPair(
                    this.condition,
                    completionFactory.create()
                )
            )
        )
    }
}
