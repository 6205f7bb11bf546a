package com.selvotec.plugin.generation.classFactories

import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.vfs.VfsUtil
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.generation.models.GenerationClassName
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings

/**
 * Puts a generated class's file into the project: in the generation's directory, below it the folders of the
 * sub-namespace given ("Admin\User" goes into "Admin"), named as [fileNameGenerator] says.
 */
class ClassFileTemplate(
    private val generationClassName: GenerationClassName,
    private val classSettings: ClassCodeGenerationSettings,
    private val settings: LaravelIdeaSettings,
    private val fileNameGenerator: () -> String,
) {
    /** Writes [content] into a new file and opens it; an existing file is left as it is, and the user told. */
    fun createFileAndOpenInEditor(content: String) = createFile(content, openInEditor = true)

    /** Writes [content] into a new file, which is opened if [openInEditor]; an existing file is left as it is, and the user told. */
    fun createFile(content: String, openInEditor: Boolean) {
        val project = settings.project
        // The sub-namespace is the class name up to its last backslash, as a path: "Admin\User"
        // gives "Admin", and "User" gives "".
        val folders = listOf(classSettings.directory.trim('/'), generationClassName.className.substringBeforeLast('\\', "").replace('\\', '/'))
        // Empty parts are dropped, so no "//" arises. A null from createDirectoryIfMissing ends
        // the call with an error dialog.
        val directory = VfsUtil.createDirectoryIfMissing(listOf(project.basePath.orEmpty()).plus(folders).filter { it.isNotEmpty() }.joinToString("/"))
            ?: return Messages.showErrorDialog(project, "Cannot make the folder ${folders.joinToString("/")}", classSettings.title)
        val name = fileNameGenerator()
        // This check must come before findOrCreateChildData, which returns an existing child that
        // saveText would then overwrite.
        if (directory.findChild(name) != null) {
            return Messages.showErrorDialog(project, "${directory.path}/$name exists already", classSettings.title)
        }
        val file = directory.findOrCreateChildData(this, name)
        VfsUtil.saveText(file, content)
        if (openInEditor) FileEditorManager.getInstance(project).openFile(file, true)
    }
}
