/*
 * Registers string completions for four fixed providers. Each condition list is turned into
 * registrars, and each registrar receives the provider's shared instance wrapped in
 * ReadyInstanceStringCompletionFactory, registered into context.dynamicConfig.completion.
 * Conditions whose createRegistrar returns null are dropped, so an empty list registers nothing
 * for its provider.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.routing.completions.ActionMethodCompletion
import com.selvotec.plugin.routing.completions.RouteNamesCompletion
import com.selvotec.plugin.translation.TranslationCompletion
import com.selvotec.plugin.views.ViewsFileNameCompletion

class CompletionModel : DynamicConfigRegistrar {
    var route: List<CompletionCondition> = listOf()
    var routeAction: List<CompletionCondition> = listOf()
    var view: List<CompletionCondition> = listOf()
    var translation: List<CompletionCondition> = listOf()

    override fun register(context: RegistrarContext) {
        buildParameterCompletions().forEach { (conditions, completion) ->
            conditions
                .mapNotNull { it.createRegistrar<StringCompletion>() }
                .forEach {
                    // The same provider instance is reused for every condition of its kind.
                    it.register(context.dynamicConfig.completion, ReadyInstanceStringCompletionFactory(completion))
                }
        }
    }

    /**
     * A list field is only registered if it is paired here; a new field without an entry here has
     * no effect.
     */
    private fun buildParameterCompletions(): List<Pair<List<CompletionCondition>, StringCompletion>> = listOf(
        route to RouteNamesCompletion.INSTANCE,
        routeAction to ActionMethodCompletion.INSTANCE,
        view to ViewsFileNameCompletion.INSTANCE,
        translation to TranslationCompletion.INSTANCE,
    )
}
