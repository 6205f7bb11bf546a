package com.selvotec.plugin

import com.intellij.openapi.project.Project
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.PhpFile
import com.intellij.psi.PsiElement
import com.intellij.openapi.vfs.LocalFileSystem
import host.Host
import java.io.File
import java.nio.file.Files

/** A project in a new folder holding [files] (path from the root to text), opened by the host. */
fun openProject(files: Map<String, String>): Project {
    val dir = Files.createTempDirectory("laravel").toFile()
    files.forEach { (path, text) -> dir.resolve(path).apply { parentFile.mkdirs() }.writeText(text) }
    return Host.openProject(dir)
}

/** A PHP file of the project at [path], built from [elements], written and put into the project's index. */
fun Project.phpFile(path: String, vararg elements: PsiElement): PhpFile {
    val file = File(basePath, path).apply { parentFile.mkdirs(); createNewFile() }
    return PhpFile(this, LocalFileSystem.getInstance().findFileByPath(file.path)!!, elements.toList())
        .also { file.writeText(it.text); PhpIndex.getInstance(this).files += it }
}
