package com.selvotec.plugin.views

import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** Reads a string as the name of one of the project's views. */
class ViewsFileNameReferences : StringReferences {
    /**
     * These are the same names that ViewsFileNameCompletion offers.
     */
    override fun getVariants(context: CompletionContext) = viewNames(context)
}
