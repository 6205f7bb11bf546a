/*
 * Completes a fixed list of strings, ignoring the context and building each item with the given
 * factory.
 */
package com.selvotec.plugin.common.completions

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/** Offers a fixed list of strings. */
class StaticStringsCompletion(
    private val strings: List<String>,
    private val lookupElementFactory: StringLiteralLookupElementFactory,
) : StringCompletion {
    /**
     * Repeated strings give repeated items, and an empty list offers nothing.
     */
    override fun getVariants(context: CompletionContext) = strings.map(lookupElementFactory::create)
}
