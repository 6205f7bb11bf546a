/*
 * Root of the custom config: each section starts as an empty model or empty list and holds its own
 * settings. register walks the sections in a fixed order, from auth to inertia, and hands the same
 * context to each, so all of them write into one shared dynamic config. The list sections register
 * element by element.
 */
package com.selvotec.plugin.extension.customConfig.models

import com.selvotec.plugin.extension.customConfig.models.auth.AuthModel
import com.selvotec.plugin.extension.customConfig.models.blade.BladeModel
import com.selvotec.plugin.extension.customConfig.models.codeGeneration.CodeGenerationModel
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionModel
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.database.DatabaseModel
import com.selvotec.plugin.extension.customConfig.models.helperCode.HelperCodeModel
import com.selvotec.plugin.extension.customConfig.models.inertia.InertiaModel
import com.selvotec.plugin.extension.customConfig.models.routing.RoutingModel
import com.selvotec.plugin.extension.customConfig.models.views.ViewsModel

class ConfigModel : DynamicConfigRegistrar {
    var auth: AuthModel = AuthModel()
    var completion: CompletionModel = CompletionModel()
    var completions: List<CompletionsModel> = listOf()
    var view: ViewsModel = ViewsModel()
    var blade: BladeModel = BladeModel()
    var routing: RoutingModel = RoutingModel()
    var codeGenerations: List<CodeGenerationModel> = listOf()
    var database: DatabaseModel = DatabaseModel()
    var helperCode: HelperCodeModel = HelperCodeModel()
    var inertia: InertiaModel = InertiaModel()

    override fun register(context: RegistrarContext) {
        auth.register(context)
        completion.register(context)
        // completions and codeGenerations are lists, so they go through the List extension
        // declared in DynamicConfigRegistrar.
        completions.register(context)
        view.register(context)
        blade.register(context)
        routing.register(context)
        codeGenerations.register(context)
        database.register(context)
        helperCode.register(context)
        inertia.register(context)
    }

    companion object {
        /**
         * A single shared default instance. Its fields are vars, so any change made through EMPTY
         * is seen by every user of it.
         */
        val EMPTY = ConfigModel()
    }
}
