package com.selvotec.plugin.eloquent.conditions

import com.jetbrains.php.PhpIndex
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.eloquent.EloquentSpecificClasses
import com.selvotec.plugin.eloquent.isEloquentModel

/** A call on an Eloquent model (the class or an instance), on a query builder or on a model factory. */
class EloquentCallCondition : MethodCondition {
    override fun accept(context: CompletionContext): Boolean {
        val index = PhpIndex.getInstance(context.project)
        // One matching possible type is enough. Builders and the factory are matched by FQN,
        // ignoring case; only the base factory's own FQN matches. Models need the index.
        return context.getPossibleClassFqn().orEmpty().any { fqn ->
            EloquentSpecificClasses.isEloquentQueryBuilderFqn(fqn) || fqn.equals(EloquentSpecificClasses.FACTORY, ignoreCase = true) ||
            index.getAnyByFQN(fqn).any { it.isEloquentModel() }
        }
    }
}
