/*
 * A registrar takes a storage of string-argument completions and a factory, asks the factory for
 * one completion and appends it, paired with a method condition, to one list of that storage.
 * PlaceCompletionRegistrar holds the condition and a selector that picks the list. Each subclass
 * below only fixes that selector to one of the storage's seven lists, so the list a completion
 * lands in is set when the registrar is built, not when it registers.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.psi.method.completions.CompletionPair
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion

/** Puts a completion, made by a factory, into the list of one place of the dynamic config's completions. */
abstract class DynamicConfigCompletionRegistrar<T> {
    abstract fun register(storage: DynamicConfigStringParameterCompletion<T>, completionFactory: StringCompletionFactory<T>)
}

/** Adds the completion under [condition] to the list that [place] picks. */
open class PlaceCompletionRegistrar<T>(
    private val condition: MethodCondition,
    private val place: (DynamicConfigStringParameterCompletion<T>) -> MutableList<CompletionPair<T>>,
) : DynamicConfigCompletionRegistrar<T>() {
    override fun register(storage: DynamicConfigStringParameterCompletion<T>, completionFactory: StringCompletionFactory<T>) {
        // create() is called with no argument, so the factory's default lookup element factory is
        // used. Each call appends a new pair, so registering twice adds the completion twice.
        place(storage).add(CompletionPair(condition, completionFactory.create()))
    }
}

class ParameterCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.parameterCompletions })

class ArrayKeyCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayKeyCompletions })

class ArrayOnlyKeyCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayOnlyKeyCompletions })

class ArrayValueCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayValueCompletions })

class ArrayInArrayKeyCompletionRegistrar<T>(condition: MethodCondition) :
    PlaceCompletionRegistrar<T>(condition, { it.arrayInArrayKeyCompletions })

class ArrayInArrayOnlyKeyCompletionRegistrar<T>(condition: MethodCondition) :
    PlaceCompletionRegistrar<T>(condition, { it.arrayInArrayOnlyKeyCompletions })

class ArrayInArrayCompletionRegistrar<T>(condition: MethodCondition) : PlaceCompletionRegistrar<T>(condition, { it.arrayInArrayCompletions })
