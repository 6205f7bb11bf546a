/*
 * Adds an action for opened database table files that jumps to the Eloquent model classes mapped
 * to that table. update runs on a background thread and enables the action only when there is a
 * project and the file is a database element file. actionPerformed collects the matching models
 * from the project's Eloquent info, opens them, and shows a warning when none match.
 */
package com.selvotec.plugin.eloquent.actions

import com.intellij.database.vfs.DatabaseElementVirtualFileImpl
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.project.Project
import com.intellij.pom.Navigatable
import com.intellij.util.OpenSourceUtil
import com.selvotec.plugin.eloquent.EloquentInfo
import com.selvotec.plugin.extension.notifications.showNotificationWarning

import icons.LaravelIcons

class NavigateToEloquentModelFromDbTableAction : AnAction() {
    override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.BGT
    }

    override fun update(e: AnActionEvent) {
        // Both conditions must hold; with any other file type, or with no project, the action is
        // hidden entirely.
        e.presentation.isEnabledAndVisible = e.project != null && e.getData(CommonDataKeys.VIRTUAL_FILE) is DatabaseElementVirtualFileImpl
        e.presentation.icon = LaravelIcons.eloquent
    }

    override fun actionPerformed(e: AnActionEvent) {
        val project = e.project ?: return
        val navigableList = getNavigableList(project, e)

        if (navigableList.isEmpty()) {
            showNotificationWarning(project, "No model", "Laravel Idea couldn't find a model for this table")
        }

        OpenSourceUtil.navigate(true, true, navigableList)
    }

    // Model classes whose guessed table name matches the opened database table
    private fun getNavigableList(project: Project, e: AnActionEvent): List<Navigatable> {
        val file = e.getData(CommonDataKeys.VIRTUAL_FILE) as? DatabaseElementVirtualFileImpl ?: return emptyList()

        // A model matches when its guessed table name equals the file name with its extension
        // removed, as an exact string comparison. Models whose real class is missing, or whose
        // navigation element is not Navigatable, are dropped.
        return EloquentInfo.getAllFromProject(project)
            .filter { it.guessTableName().value == file.nameWithoutExtension }
            .mapNotNull { it.realModelClass?.navigationElement as? Navigatable }
    }
}
