/*
 * Collects the Blade part of the config: component sources, plain directives, conditional
 * directives and script directives. All directives are merged into one map from name to injection
 * info. The conditional and script names are also recorded in their own sets, but only for entries
 * that pass isCorrect.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.blade.BladeSettings
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class BladeModel : DynamicConfigRegistrar {
    var components: BladeComponents = BladeComponents()
    var directives: List<BladeDirectiveModel> = listOf()
    var ifDirectives: List<BladeIfDirectiveModel> = listOf()
    var scriptDirectives: List<BladeScriptDirectiveModel> = listOf()

    override fun register(context: RegistrarContext) {
        // Nothing is registered when the project has no BladeSettings instance.
        if (BladeSettings.getInstance(context.settings.project) == null) return

        components.register(context)

        val mergedDirectives = directives.flatMap { it.directives }
            .plus(ifDirectives.flatMap { it.getDirectives() })
            .plus(scriptDirectives.flatMap { it.directives })

        // putAll keeps the last pair for a repeated name, so a conditional or script directive
        // overrides a plain directive with the same name.
        context.dynamicConfig.bladeDirectives.putAll(mergedDirectives)
        context.dynamicConfig.bladeIfDirectives.addAll(ifDirectives.filter { it.isCorrect() }.map { it.name })
        context.dynamicConfig.bladeScriptDirectives.addAll(scriptDirectives.filter { it.isCorrect() }.map { it.name })
    }
}
