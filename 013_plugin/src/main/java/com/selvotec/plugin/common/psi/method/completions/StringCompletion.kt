package com.selvotec.plugin.common.psi.method.completions

import com.intellij.codeInsight.lookup.LookupElement

/** Offers the strings that may be written into a string literal. */
interface StringCompletion {
    fun getVariants(context: CompletionContext): List<LookupElement>
}
