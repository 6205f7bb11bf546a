/*
 * Groups component sources. The view paths, the config-derived sources and the explicit list
 * register in that order, and then the ignored view paths are resolved and added as component
 * roots to skip.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class BladeComponents : DynamicConfigRegistrar {
    var viewPaths: List<BladeViewPath> = listOf()
    var fromConfig: List<FromConfig> = listOf()
    var list: List<BladeComponentFromList> = listOf()
    var ignoreViewPaths: List<String> = listOf()

    override fun register(context: RegistrarContext) {
        viewPaths.register(context)
        fromConfig.register(context)
        list.register(context)

        ignoreViewPaths.forEach {
            // An entry that calculatePath turns into null is skipped, and the loop goes on with
            // the next one.
            context.dynamicConfig.ignoreBladeComponentRoots.add(context.calculatePath(it) ?: return@forEach)
        }
    }
}
