package com.selvotec.plugin.common.psi.method.conditions

import com.intellij.psi.PsiElement
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.elements.ClassReference
import com.jetbrains.php.lang.psi.elements.FunctionReference
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.selvotec.plugin.common.getClassNameFromFqn
import com.selvotec.plugin.common.getNormalizedNamespace
import com.selvotec.plugin.common.psi.method.completions.CompletionContext

/** Accepts the call when one of the names that [names] takes from it is in [values]. */
abstract class NameSetCondition(private val values: Set<String>, private val ignoreCase: Boolean = false) : MethodCondition {
    /**
     * Empty where the call is not of the kind the subclass looks at, and then the condition
     * rejects.
     */
    protected abstract fun names(context: CompletionContext): Collection<String>

    /**
     * With ignoreCase "route" matches "Route"; without it names must match exactly.
     */
    override fun accept(context: CompletionContext) = names(context).any { name -> values.any { it.equals(name, ignoreCase) } }
}

/** As [NameSetCondition], for class and function names: both sides are normalized ("\App\User"). */
abstract class FqnSetCondition(values: Set<String>, ignoreCase: Boolean = false) :
    NameSetCondition(values.map { it.getNormalizedNamespace() }.toSet(), ignoreCase)

/** A method call named one of [names]. */
class MethodNameCondition(names: Set<String>) : NameSetCondition(names) {
    override fun names(context: CompletionContext) = listOfNotNull(context.methodReference?.name)
}

/**
 * The takeIf keeps a method call from passing as a function call.
 */
private fun functionCall(context: CompletionContext) = context.call.takeIf { it !is MethodReference } as? FunctionReference

/** A function call named one of [names]. */
class FunctionNameCondition(names: Set<String>) : NameSetCondition(names) {
    override fun names(context: CompletionContext) = listOfNotNull(functionCall(context)?.name)
}

/** A call of one of the functions [fqns]. */
class FunctionFqnCondition(fqns: Set<String>) : FqnSetCondition(fqns) {
    override fun names(context: CompletionContext) = listOfNotNull(functionCall(context)?.fqn)
}

/**
 * Instance calls, and static calls not made on a written class name, give no name.
 */
private fun staticClass(context: CompletionContext) =
    context.methodReference?.takeIf { it.isStatic }?.classReference as? ClassReference

/** A static call on a class written as one of [names], e.g. `Route::get()` for "Route". */
class StaticClassNameCondition(names: Set<String>) : NameSetCondition(names) {
    override fun names(context: CompletionContext) = listOfNotNull(staticClass(context)?.name)
}

/** A static call on one of the classes [fqns]; PHP class names ignore case, so [ignoreCase] may say so. */
class StaticClassFqnCondition(fqns: Set<String>, ignoreCase: Boolean) : FqnSetCondition(fqns, ignoreCase) {
    override fun names(context: CompletionContext) = listOfNotNull(staticClass(context)?.fqn)
}

/** A call on an object or class whose class is named one of [names]. */
class ResolvedClassNameCondition(names: Set<String>) : NameSetCondition(names) {
    /**
     * Only the short names of the resolved types count, so "\App\Route" gives "Route".
     */
    override fun names(context: CompletionContext) = context.getPossibleClassFqn().orEmpty().map(::getClassNameFromFqn)
}

/** A call on an object or class of one of the classes [fqns]. */
class ResolvedClassFqnCondition(fqns: Set<String>) : FqnSetCondition(fqns) {
    /**
     * Every possible type of the object counts, so one matching type among several is enough.
     */
    override fun names(context: CompletionContext) = context.getPossibleClassFqn().orEmpty()
}

/** The classes named [fqns] and the classes they extend, nearest first, as the project's index finds them. */
internal fun classesAndParents(element: PsiElement, fqns: Collection<String>) =
    fqns.flatMap { PhpIndex.getInstance(element.project).getAnyByFQN(it) }.flatMap { generateSequence(it) { it.superClass }.toList() }

/** A call on an object or class of one of the classes [fqns] or of a class that extends one. */
class ParentClassFqnCondition(fqns: Set<String>) : FqnSetCondition(fqns) {
    /**
     * Each class found in the index brings its whole parent chain, so a match on any ancestor
     * accepts. An unresolved class gives no names.
     */
    override fun names(context: CompletionContext) =
        classesAndParents(context.referenceElement, context.getPossibleClassFqn().orEmpty()).map { it.fqn }
}

/** A call on an object or class whose class, or a class it extends, uses one of the traits [fqns]. */
class ParentTraitFqnCondition(fqns: Set<String>) : FqnSetCondition(fqns) {
    /**
     * The traits declared on each class of those chains, the class itself included.
     */
    override fun names(context: CompletionContext) =
        classesAndParents(context.referenceElement, context.getPossibleClassFqn().orEmpty()).flatMap { it.traitNames }
}
