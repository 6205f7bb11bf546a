package com.selvotec.plugin.extension

import com.intellij.openapi.components.service
import com.intellij.openapi.extensions.ExtensionPointName
import com.selvotec.plugin.extension.customConfig.models.completion.CustomConfigCompletionContributor

/** The plugin's application-wide service: the extension points through which other plugins add to it. */
class LaravelIdeaService {
    val extensionPoints = ExtensionPoints()

    /**
     * Each access reads the extension point again, so plugins loaded or unloaded later are
     * reflected.
     */
    class ExtensionPoints {
        /** Turn a custom config completion entry into a completion; the first that knows its kind wins. */
        val customConfigCompletionContributors: List<CustomConfigCompletionContributor>
            get() = CUSTOM_CONFIG_COMPLETION_CONTRIBUTORS.extensionList
    }

    companion object {
        /**
         * Other plugins register contributors under this ID, so renaming it cuts them off.
         */
        private val CUSTOM_CONFIG_COMPLETION_CONTRIBUTORS =
            ExtensionPointName<CustomConfigCompletionContributor>("com.selvotec.plugin.customConfigCompletionContributor")

        fun getInstance(): LaravelIdeaService = service()
    }
}
