/*
 * Holds one configured completion: the complete string, its conditions and options. register asks
 * each custom completion contributor from the extension points, in order, for a
 * CompletionRegistrar for this model and project. The first non-null answer registers the model,
 * and if none answers, nothing is registered.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.extension.LaravelIdeaService
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class CompletionsModel : DynamicConfigRegistrar {
    var complete: String = ""
    var condition: List<CompletionCondition> = listOf()

    var options: Map<String, Any> = mapOf()

    override fun register(context: RegistrarContext) {
        LaravelIdeaService.getInstance().extensionPoints
            .customConfigCompletionContributors
            .firstNotNullOfOrNull { it.getCompletion(context.settings.project, this) }
            ?.register(this, context)
    }
}
