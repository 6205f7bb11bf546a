/*
 * Wraps a fixed list of strings in a StringCompletionFactory whose create builds a
 * StaticStringsCompletion over that list.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.completions.StaticStringsCompletion
import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

/**
 * The registrar only passes a non-empty list that contains nothing but strings.
 */
class StaticStringsCompletionFactory(private val strings: List<String>) : StringCompletionFactory<StringCompletion>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringCompletion {
        return StaticStringsCompletion(strings, lookupElementFactory = lookupElementFactory)
    }
}
