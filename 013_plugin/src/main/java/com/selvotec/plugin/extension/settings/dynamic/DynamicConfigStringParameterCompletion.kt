package com.selvotec.plugin.extension.settings.dynamic

import com.selvotec.plugin.common.psi.method.completions.ArrayKeyValueCompletionPair
import com.selvotec.plugin.common.psi.method.completions.CompletionPair

/** Completions of string arguments, one list for each place in a call that a string can take. */
class DynamicConfigStringParameterCompletion<T> {
    /** The argument itself: `f('…')`. */
    val parameterCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A key of an array argument: `f(['…' => $v])`. */
    val arrayKeyCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A key of an array argument, the array being a list: `f(['…'])`. */
    val arrayOnlyKeyCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A value of an array argument: `f(['k' => '…'])`. */
    val arrayValueCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A key of an array in an array argument: `f([['…' => $v]])`. */
    val arrayInArrayKeyCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A key of a list in an array argument: `f([['…']])`. */
    val arrayInArrayOnlyKeyCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A value of an array in an array argument: `f([['k' => '…']])`. */
    val arrayInArrayCompletions: MutableList<CompletionPair<T>> = mutableListOf()

    /** A value of an array argument under certain keys: `f(['key' => '…'])`. */
    val arrayValueWithKeyCompletions: MutableList<ArrayKeyValueCompletionPair<T>> = mutableListOf()

    /** A value in an array under certain keys of an array argument: `f(['key' => ['…']])`. */
    val arrayValueWithKeyArrayCompletions: MutableList<ArrayKeyValueCompletionPair<T>> = mutableListOf()
}
