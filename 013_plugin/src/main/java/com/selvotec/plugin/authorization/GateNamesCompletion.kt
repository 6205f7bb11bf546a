/*
 * Completes gate names from the project's custom config, dropping repeated names and turning each
 * remaining one into a plain lookup item.
 */
package com.selvotec.plugin.authorization

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Offers the gate names that the project's custom config adds. */
class GateNamesCompletion : StringCompletion {
    /**
     * distinct keeps the first occurrence of each name, so the items follow the config's order.
     */
    override fun getVariants(context: CompletionContext) =
        LaravelIdeaSettings.getInstance(context.project).dynamicConfig.additionalGates.distinct().map(LookupElementBuilder::create)
}
