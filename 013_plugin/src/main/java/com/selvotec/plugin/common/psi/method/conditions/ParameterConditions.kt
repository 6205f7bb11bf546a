package com.selvotec.plugin.common.psi.method.conditions

import com.jetbrains.php.PhpIndex
import com.selvotec.plugin.common.psi.method.completions.CompletionContext

/** The completed argument is the call's argument number [index], from 0. */
class ParameterCondition(private val index: Int) : MethodCondition {
    /**
     * parameterIndex is -1 outside a call, so no index from 0 up matches there.
     */
    override fun accept(context: CompletionContext) = context.parameterIndex == index
}

/** The completed argument is one of the call's arguments [indices]. */
class ParametersCondition(private val indices: Set<Int>) : MethodCondition {
    override fun accept(context: CompletionContext) = context.parameterIndex in indices
}

/**
 * The completed argument is one of the call's arguments [indices], or the called method declares the parameter
 * at its place under one of [names].
 */
class ParameterConditionWithNames(private val indices: Set<Int>, private val names: Set<String>) : MethodCondition {
    /**
     * The cheap index test comes first; the declared name is looked up only when it fails.
     */
    override fun accept(context: CompletionContext) = context.parameterIndex in indices || declaredName(context) in names

    private fun declaredName(context: CompletionContext): String? {
        // Only method calls have names looked up; function calls and `new` rely on the indices
        // alone.
        val call = context.methodReference ?: return null
        // Takes the first class among the possible types that declares the method, matched
        // ignoring case. An index out of range, -1 included, gives null.
        return context.getPossibleClassFqn().orEmpty()
            .flatMap { PhpIndex.getInstance(context.project).getAnyByFQN(it) }
            .firstNotNullOfOrNull { phpClass -> phpClass.methods.firstOrNull { it.name.equals(call.name, ignoreCase = true) } }
            ?.parameters?.getOrNull(context.parameterIndex)?.name
    }
}
