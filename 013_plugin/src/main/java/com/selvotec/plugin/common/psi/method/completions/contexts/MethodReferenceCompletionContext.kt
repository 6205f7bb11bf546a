package com.selvotec.plugin.common.psi.method.completions.contexts

import com.jetbrains.php.lang.psi.elements.MethodReference
import com.selvotec.plugin.common.psi.method.completions.CompletionContext

/** The context of a method call itself, for the conditions on calls: its call is [reference]. */
class MethodReferenceCompletionContext(reference: MethodReference) : CompletionContext(reference) {
    /**
     * The call is the reference itself rather than one found through a parameter list, so the
     * conditions on calls can judge it directly.
     */
    override val call: MethodReference = reference
}
