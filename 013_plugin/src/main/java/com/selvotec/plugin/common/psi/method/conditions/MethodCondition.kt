/*
 * Defines a yes-or-no test on a completion context, plus combinators that join several such tests
 * into one.
 */
package com.selvotec.plugin.common.psi.method.conditions

import com.selvotec.plugin.common.psi.method.completions.CompletionContext

/** Decides whether a completion applies to the call of the context. */
fun interface MethodCondition {
    fun accept(context: CompletionContext): Boolean
}

/**
 * all() is true for no conditions, so conditionAll() with no arguments accepts every call, while
 * conditionAny() with none accepts no call.
 */
fun conditionAll(vararg conditions: MethodCondition) = MethodCondition { context -> conditions.all { it.accept(context) } }

fun conditionAny(vararg conditions: MethodCondition) = conditionAny(conditions.toList())

/**
 * Evaluation stops at the first condition that accepts.
 */
fun conditionAny(conditions: List<MethodCondition>) = MethodCondition { context -> conditions.any { it.accept(context) } }
