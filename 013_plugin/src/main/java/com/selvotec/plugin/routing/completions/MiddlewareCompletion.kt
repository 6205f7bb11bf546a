/*
 * Reads the default values of the middlewareAliases and routeMiddleware fields of each class
 * indexed as \App\Http\Kernel and takes their string values, dropping any without one. A name
 * declared in both fields, or by two kernels, is offered only once.
 */
package com.selvotec.plugin.routing.completions

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.helpers.getStringValues
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Offers the middleware aliases that the project's HTTP kernel declares ($middlewareAliases, $routeMiddleware). */
class MiddlewareCompletion : StringCompletion {
    override fun getVariants(context: CompletionContext) =
        LaravelIdeaSettings.getInstance(context.project).phpIndex.getAnyByFQN("\\App\\Http\\Kernel")
            .flatMap { kernel -> listOf("middlewareAliases", "routeMiddleware").mapNotNull { kernel.findFieldByName(it, false)?.defaultValue } }
            .flatMap { it.getStringValues() }
            .mapNotNull { it.value }
            .distinct()
            .map(LookupElementBuilder::create)
}
