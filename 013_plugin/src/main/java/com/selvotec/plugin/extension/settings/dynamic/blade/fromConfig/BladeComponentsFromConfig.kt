package com.selvotec.plugin.extension.settings.dynamic.blade.fromConfig

import com.selvotec.plugin.extension.customConfig.models.blade.FromConfig
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Blade components that a config file of the project lists, under [componentsKey] of the config file
 * [configFileName], with their tag prefix and namespace under [prefixKey] and [namespaceKey].
 */
class BladeComponentsFromConfig(
    val settings: LaravelIdeaSettings,
    val configFileName: String,
    val componentsKey: String,
    val prefixKey: String,
    val namespaceKey: String,
    val classFetch: FromConfig.Fetch,
    val viewFetch: FromConfig.Fetch,
    val aliasKey: String?,
)
