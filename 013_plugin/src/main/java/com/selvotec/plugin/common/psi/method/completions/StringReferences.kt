package com.selvotec.plugin.common.psi.method.completions

import com.intellij.codeInsight.lookup.LookupElement

/** Reads a string literal as a reference to something named in the project; completion offers the names. */
interface StringReferences {
    fun getVariants(context: CompletionContext): List<LookupElement>
}
