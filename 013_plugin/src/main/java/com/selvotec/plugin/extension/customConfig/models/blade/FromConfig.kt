/*
 * Holds the settings for reading Blade components from a config file. On register, it appends one
 * BladeComponentsFromConfig, built from these fields plus the context's settings, to the dynamic
 * config. By default, components are read under "components", prefix under "prefix" and namespace
 * under "namespace".
 */
package com.selvotec.plugin.extension.customConfig.models.blade

import com.selvotec.plugin.extension.customConfig.models.DynamicConfigRegistrar
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.dynamic.blade.fromConfig.BladeComponentsFromConfig

class FromConfig : DynamicConfigRegistrar {
    var configFileName: String = ""

    var componentsKey: String = "components"

    var prefixKey: String = "prefix"

    var namespaceKey: String = "namespace"

    var classFetch: Fetch = Fetch("string", "")

    var viewFetch: Fetch = Fetch("empty", "")

    var aliasKey: String? = null

    override fun register(context: RegistrarContext) {
        val configs = context.dynamicConfig.bladeComponentsFromConfig
        configs.add(
            BladeComponentsFromConfig(
                context.settings,
                configFileName,
                componentsKey,
                prefixKey,
                namespaceKey,
                classFetch,
                viewFetch,
                aliasKey,
            )
        )
    }

    /**
     * A pair of a fetch type and a key. DEFAULT has type "string" and an empty key, which equals
     * classFetch's initial value but not viewFetch's, whose type is "empty".
     */
    class Fetch(
        var type: String = "string",
        var key: String = ""
    ) {
        companion object {
            val DEFAULT = Fetch()
        }
    }
}
