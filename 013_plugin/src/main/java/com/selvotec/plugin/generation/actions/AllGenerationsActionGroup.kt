/*
 * Builds a menu group whose entries are created on demand, one per generation in the project's
 * code-generation settings, and which is shown only while those project settings report enabled.
 * Each entry runs its generation and turns an ExceptionWithTitleAndUserMessage into a warning
 * notification instead of letting it escape.
 */
package com.selvotec.plugin.generation.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.selvotec.plugin.extension.notifications.showNotificationWarning
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.ssss4d.plugin_pack.exceptions.ExceptionWithTitleAndUserMessage

class AllGenerationsActionGroup : ActionGroup() {
    override fun update(e: AnActionEvent) {
        // With no project open, the group is both hidden and disabled.
        e.presentation.isEnabledAndVisible = e.project?.let {
            LaravelIdeaSettings.getInstance(it).enabled()
        } ?: false
    }

    override fun getActionUpdateThread() = ActionUpdateThread.BGT

    override fun getChildren(e: AnActionEvent?): Array<AnAction> {
        // A null event or a missing project yields an empty menu.
        e?.project?.let { project ->
            val settings = LaravelIdeaSettings.getInstance(project)
            val codeGeneration = settings.codeGeneration

            // Entries are rebuilt on each call, so they follow the current settings list.
            return codeGeneration.allGenerations.map { GenerationAction(it, settings) }.toTypedArray()
        }

        return arrayOf()
    }

    private class GenerationAction(
        private val generation: CodeGenerationSettings,
        private val settings: LaravelIdeaSettings,
    ) : AnAction() {
        init {
            templatePresentation.text = generation.title
        }

        override fun actionPerformed(e: AnActionEvent) {
            try {
                generation.run(settings, null)
            } catch (ex: ExceptionWithTitleAndUserMessage) {
                // If the exception has an empty title, the notification falls back to the
                // generation's title plus " failed".
                showNotificationWarning(settings.project, ex.title.ifEmpty { generation.title + " failed" }, ex.userMessage)
            }
        }
    }
}
