/*
 * Builds one MethodCondition from the set-valued fields and wraps it in a completion registrar
 * picked by place. createRegistrar calls buildCondition, which joins up to three groups with
 * conditionAny: method calls (names, optionally narrowed by class, parent or trait), plain
 * function calls (by name and/or fqn), and new-class expressions. Each group is joined by
 * conditionAll to the same parameter position or name filter. If no group has names to match,
 * there is no condition and createRegistrar returns null, so callers skip this entry.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.getNormalizedNamespace
import com.selvotec.plugin.common.psi.method.conditions.FunctionFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.FunctionNameCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodNameCondition
import com.selvotec.plugin.common.psi.method.conditions.ParameterCondition
import com.selvotec.plugin.common.psi.method.conditions.ParameterConditionWithNames
import com.selvotec.plugin.common.psi.method.conditions.ParametersCondition
import com.selvotec.plugin.common.psi.method.conditions.ParentClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.ParentTraitFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.ResolvedClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.ResolvedClassNameCondition
import com.selvotec.plugin.common.psi.method.conditions.StaticClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.StaticClassNameCondition
import com.selvotec.plugin.common.psi.method.conditions.conditionAll
import com.selvotec.plugin.common.psi.method.conditions.conditionAny
import com.selvotec.plugin.common.psi.method.conditions.newClass.NewClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.newClass.NewClassNameCondition
import com.selvotec.plugin.common.psi.method.conditions.newClass.NewClassParentFqnCondition

class CompletionCondition {
    /**
     * Any value not listed in createRegistrar's when, including this default "parameter", yields
     * ParameterCompletionRegistrar.
     */
    var place = "parameter"

    /**
     * Only the two arrayValueWithKey places pass keys on; every other place ignores it.
     */
    var keys: Set<String> = setOf()

    /**
     * These two sets narrow every group through addParametersCondition; when both are empty, no
     * parameter filter is added.
     */
    var parameters: Set<Int> = setOf()
    var parameterNames: Set<String> = setOf()

    var functionFqn: Set<String> = setOf()
    var functionNames: Set<String> = setOf()
    /**
     * Unioned with functionNames in getFunctionCondition, so a name may go in either field; a name
     * given twice appears once in the set.
     */
    var functions: Set<String> = setOf()

    var methodNames: Set<String> = setOf()
    /**
     * Unioned with methodNames in getClassCondition, the same way functions joins functionNames.
     */
    var methods: Set<String> = setOf()
    /**
     * The class filters below only narrow method-name matches through addClassCondition; function
     * and new-class groups never see them.
     */
    var classNames: Set<String> = setOf()
    var classFqn: Set<String> = setOf()
    var classParentFqn: Set<String> = setOf()
    var classTraitFqn: Set<String> = setOf()

    /**
     * Each non-empty new-class set gives its own condition, and getNewClassCondition joins them
     * with conditionAny.
     */
    var newClassNames: Set<String> = setOf()
    var newClassFqn: Set<String> = setOf()
    var newClassParentFqn: Set<String> = setOf()

    /**
     * Returns null when every name set is empty. Class or parameter filters alone do not produce a
     * condition.
     */
    fun <T> createRegistrar(): DynamicConfigCompletionRegistrar<T>? {
        val condition = buildCondition() ?: return null

        return when (place) {
            "arrayInArrayKey" -> ArrayInArrayKeyCompletionRegistrar<T>(condition)
            "arrayValueWithKey" -> ArrayValueWithKeyCompletionRegistrar<T>(condition, keys)
            "arrayValueWithKeyArray" -> {
                ArrayValueWithKeyArrayCompletionRegistrar<T>(
                    condition,
                    keys
                )
            }

            "arrayKey" -> ArrayKeyCompletionRegistrar<T>(condition)
            "arrayValue" -> ArrayValueCompletionRegistrar<T>(condition)
            "arrayInArrayOnlyKey" -> {
                ArrayInArrayOnlyKeyCompletionRegistrar<T>(
                    condition
                )
            }

            "arrayOnlyKey" -> ArrayOnlyKeyCompletionRegistrar<T>(condition)
            "arrayInArrayValue" -> {
                ArrayInArrayCompletionRegistrar<T>(
                    condition
                )
            }

            else -> ParameterCompletionRegistrar<T>(condition)
        }
    }

    private fun buildCondition(): MethodCondition? {
        // Only non-null groups are collected, in the order class, function, new-class.
        val conditions = sequence {
            this@CompletionCondition.getClassCondition()?.let { yield(it) }
            this@CompletionCondition.getFunctionCondition()?.let { yield(it) }
            this@CompletionCondition.getNewClassCondition()?.let { yield(it) }
        }.toList()

        if (conditions.isEmpty()) {
            return null
        }

        return conditionAny(conditions)
    }

    private fun getClassCondition(): MethodCondition? {
        // Class filters need at least one method name: with none, this returns null before
        // classNames or classFqn are read.
        val names = methodNames + methods
        if (names.isEmpty()) {
            return null
        }

        // The parameter filter is added first, so the result is
        // conditionAll(conditionAll(MethodNameCondition, parameter filter), conditionAny(class
        // filters)), or less when filters are empty.
        return MethodNameCondition(names)
            .addParametersCondition()
            .addClassCondition()
    }

    private fun getNewClassCondition(): MethodCondition? {
        val conditions = sequence {
            if (newClassFqn.isNotEmpty()) {
                yield(
                    NewClassFqnCondition(
                        newClassFqn,
                    ).addParametersCondition()
                )
            }
            if (newClassNames.isNotEmpty()) {
                yield(
                    NewClassNameCondition(
                        newClassNames,
                    ).addParametersCondition()
                )
            }
            if (newClassParentFqn.isNotEmpty()) {
                yield(
                    NewClassParentFqnCondition(
                        newClassParentFqn,
                    ).addParametersCondition()
                )
            }
        }.toList()

        if (conditions.isEmpty()) {
            return null
        }

        return conditionAny(conditions)
    }

    /**
     * Extension on the built condition, but it reads parameters and parameterNames from the
     * enclosing CompletionCondition. Example: parameters={0} gives ParameterCondition(0);
     * parameters={0,2} gives ParametersCondition; parameterNames={"key"} gives
     * ParameterConditionWithNames even if parameters is empty.
     */
    private fun MethodCondition.addParametersCondition(): MethodCondition {
        if (parameterNames.isEmpty() && parameters.isEmpty()) {
            return this
        }
        // Names decide the condition type, but the positions are still handed to
        // ParameterConditionWithNames alongside them.
        val condition = if (parameterNames.isNotEmpty()) {
            ParameterConditionWithNames(parameters, parameterNames)
        } else {
            if (parameters.size == 1) {
                ParameterCondition(parameters.first())
            } else {
                ParametersCondition(parameters)
            }
        }
        return conditionAll(this, condition)
    }

    /**
     * The name, fqn, parent and trait filters are alternatives joined by conditionAny; if none is
     * set, the receiver is returned unchanged.
     */
    private fun MethodCondition.addClassCondition(): MethodCondition {
        val conditions = sequence {
            this@CompletionCondition.getClassNameCondition()?.let { yield(it) }
            this@CompletionCondition.getClassFqnCondition()?.let { yield(it) }
            this@CompletionCondition.getClassParentFqnCondition()?.let { yield(it) }
            this@CompletionCondition.getTraitCondition()?.let { yield(it) }
        }
            .toList()

        if (conditions.isEmpty()) {
            return this
        }

        return conditionAll(this, conditionAny(conditions))
    }

    private fun getClassNameCondition(): MethodCondition? {
        if (classNames.isEmpty()) {
            return null
        }
        // Checks both the static class name and the resolved receiver class name against the same
        // set.
        return conditionAny(
            StaticClassNameCondition(classNames),
            ResolvedClassNameCondition(classNames),
        )
    }

    private fun getClassFqnCondition(): MethodCondition? {
        if (classFqn.isEmpty()) {
            return null
        }

        // Each fqn goes through getNormalizedNamespace before both checks; entries that normalize
        // to the same string collapse in the set.
        val normalizedFqns = classFqn.map { getNormalizedNamespace(it) }.toSet()

        return conditionAny(
            StaticClassFqnCondition(normalizedFqns, true),
            ResolvedClassFqnCondition(normalizedFqns),
        )
    }

    private fun getClassParentFqnCondition(): MethodCondition? {
        if (classParentFqn.isEmpty()) {
            return null
        }
        return ParentClassFqnCondition(classParentFqn)
    }

    private fun getTraitCondition(): MethodCondition? {
        if (classTraitFqn.isEmpty()) {
            return null
        }
        return ParentTraitFqnCondition(classTraitFqn)
    }

    private fun getFunctionCondition(): MethodCondition? {
        val names = functionNames + functions

        if (names.isEmpty() && functionFqn.isEmpty()) {
            return null
        }

        // With both names and fqns, either kind of match qualifies, and each branch gets its own
        // copy of the parameter filter.
        if (names.isNotEmpty() && functionFqn.isNotEmpty()) {
            return conditionAny(
                FunctionFqnCondition(functionFqn).addParametersCondition(),
                FunctionNameCondition(names).addParametersCondition(),
            )
        }

        if (names.isNotEmpty()) {
            return FunctionNameCondition(names).addParametersCondition()
        }
        return FunctionFqnCondition(functionFqn).addParametersCondition()
    }
}
