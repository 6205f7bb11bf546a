package com.selvotec.plugin.common.psi.method.conditions.newClass

import com.jetbrains.php.lang.psi.elements.NewExpression
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.conditions.FqnSetCondition
import com.selvotec.plugin.common.psi.method.conditions.NameSetCondition
import com.selvotec.plugin.common.psi.method.conditions.classesAndParents

/**
 * Null unless the call is a `new`, so these conditions reject every other call.
 */
private fun newClass(context: CompletionContext) = (context.call as? NewExpression)?.classReference

/** A `new` of one of the classes [fqns]. */
class NewClassFqnCondition(fqns: Set<String>) : FqnSetCondition(fqns) {
    override fun names(context: CompletionContext) = listOfNotNull(newClass(context)?.fqn)
}

/** A `new` of a class written as one of [names]. */
class NewClassNameCondition(names: Set<String>) : NameSetCondition(names) {
    override fun names(context: CompletionContext) = listOfNotNull(newClass(context)?.name)
}

/** A `new` of one of the classes [fqns] or of a class that extends one. */
class NewClassParentFqnCondition(fqns: Set<String>) : FqnSetCondition(fqns) {
    /**
     * The written class and all its parents, as the index finds them. A class the index does not
     * know gives no names.
     */
    override fun names(context: CompletionContext) =
        newClass(context)?.let { classesAndParents(context.referenceElement, listOf(it.fqn)).map { phpClass -> phpClass.fqn } }.orEmpty()
}
