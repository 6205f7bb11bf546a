/*
 * Adds the configured class and namespace names to the helper code ignore collections as Fqn
 * values.
 */
package com.selvotec.plugin.extension.customConfig.models.helperCode

import com.selvotec.plugin.common.classNames.Fqn
import com.selvotec.plugin.common.getNormalizedNamespace
import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext

class EloquentHelperCodeModel : DynamicConfigRegistrar {
    var ignoreClasses: List<String> = emptyList()
    var ignoreNamespaces: List<String> = emptyList()

    override fun register(context: RegistrarContext) {
        // Forward slashes become backslashes before normalizing, so "App/Models/User" and
        // "App\Models\User" give the same name; entries are added to what is already there.
        context.dynamicConfig.helperCode.ignoreClasses.addAll(
            this.ignoreClasses.map { Fqn(it.replace('/', '\\').getNormalizedNamespace()) }
        )

        context.dynamicConfig.helperCode.ignoreNamespaces.addAll(
            this.ignoreNamespaces.map { Fqn(it.replace('/', '\\').getNormalizedNamespace()) }
        )
    }
}
