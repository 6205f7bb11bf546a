package com.selvotec.plugin.misc

import com.jetbrains.php.lang.psi.elements.Field
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Offers the property names of the classes that [fetchClass] names for the context: the fields that [fetchFields]
 * takes from each class and [filter] keeps.
 */
class ClassFieldsCompletion(
    private val lookupElementFactory: StringLiteralLookupElementFactory,
    private val fetchClass: (CompletionContext) -> List<String>?,
    private val fetchFields: (PhpClass) -> Collection<Field>,
    private val filter: (Field) -> Boolean,
) : StringReferences {
    /**
     * A null class list offers nothing. Constants are dropped before the filter is applied, and a
     * name shared by several classes is offered once.
     */
    override fun getVariants(context: CompletionContext) =
        fetchClass(context).orEmpty()
            .flatMap { LaravelIdeaSettings.getInstance(context.project).phpIndex.getAnyByFQN(it) }
            .flatMap(fetchFields)
            .filter { !it.isConstant && filter(it) }
            .map { it.name }
            .distinct()
            .map(lookupElementFactory::create)
}
