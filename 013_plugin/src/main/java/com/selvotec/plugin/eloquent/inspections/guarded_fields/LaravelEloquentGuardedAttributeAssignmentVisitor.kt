/*
 * Checks PHP method calls for mass assignment of guarded attributes. A call reaches the inspection
 * only if the inspection's condition accepts it and none of the skips apply: an unguarding
 * wrapper, a seeder, a factory call or a builder update.
 */
package com.selvotec.plugin.eloquent.inspections.guarded_fields

import com.intellij.codeInspection.ProblemsHolder
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.visitors.PhpElementVisitor
import com.selvotec.plugin.common.psi.method.completions.contexts.MethodReferenceCompletionContext

/** Inspects each mass-assigning Eloquent call, but those that assign no matter what the model guards. */
class LaravelEloquentGuardedAttributeAssignmentVisitor(
    private val inspection: LaravelEloquentGuardedAttributeAssignmentInspection,
    private val holder: ProblemsHolder,
) : PhpElementVisitor() {
    override fun visitPhpMethodReference(reference: MethodReference) {
        val context = MethodReferenceCompletionContext(reference)
        if (!inspection.condition.accept(context)) return
        if (inspection.hasUnguardingWrapper(reference) || inspection.isSeeder(reference)) return
        // An unresolved receiver gives an empty list, which both type checks then receive.
        val types = context.getPossibleClassFqn().orEmpty()
        if (inspection.isFactoryCall(types) || inspection.isBuilderUpdate(reference, types)) return
        inspection.inspect(context, holder)
    }
}
