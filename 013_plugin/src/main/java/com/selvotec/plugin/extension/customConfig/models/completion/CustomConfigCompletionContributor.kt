package com.selvotec.plugin.extension.customConfig.models.completion

import com.intellij.openapi.project.Project

/** Turns a custom config completion entry into the registrar of its completion, or null for a kind it doesn't know. */
interface CustomConfigCompletionContributor {
    /**
     * Returns null for kinds it does not handle, so another contributor can answer.
     */
    fun getCompletion(project: Project, model: CompletionsModel): CompletionRegistrar<*>?
}
