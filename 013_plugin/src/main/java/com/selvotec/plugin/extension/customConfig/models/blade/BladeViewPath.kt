/*
 * Adds one BladeComponentRoot to the context's dynamic config on register, after resolving path
 * through the context; namespace, prefix and viewNamespace are passed through unchanged.
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentRoot

class BladeViewPath : DynamicConfigRegistrar {
    var path: String = ""

    var namespace: String = ""

    var prefix: String = ""

    var viewNamespace: String = ""

    override fun register(context: RegistrarContext) {
        val bladeComponentRoots = context.dynamicConfig.bladeComponentRoots
        // If calculatePath returns null, register stops here and no root is added for this entry.
        val path = context.calculatePath(path) ?: return
        bladeComponentRoots.add(
            BladeComponentRoot(
                path,
                namespace,
                prefix,
                viewNamespace,
            )
        )
    }
}
