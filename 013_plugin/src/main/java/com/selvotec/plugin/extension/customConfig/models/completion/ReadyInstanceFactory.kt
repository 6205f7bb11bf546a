/*
 * Wraps a completion or references object that is already built as a factory, so code that takes a
 * StringCompletionFactory can use it. The aliases fix the type to the two kinds the dynamic config
 * stores.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** Hands out one ready completion, whatever the lookup element factory. */
class ReadyInstanceFactory<T>(private val instance: T) : StringCompletionFactory<T>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory): T = instance
}

typealias ReadyInstanceStringCompletionFactory = ReadyInstanceFactory<StringCompletion>

typealias ReadyInstanceStringReferencesFactory = ReadyInstanceFactory<StringReferences>
