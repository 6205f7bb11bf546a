package com.selvotec.plugin

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.project.Project
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.lang.psi.PhpFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.intellij.openapi.vfs.LocalFileSystem
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.ArrayHashElement
import com.jetbrains.php.lang.psi.elements.PhpNamespace
import com.jetbrains.php.lang.psi.elements.PhpUse
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import host.Host
import java.awt.EventQueue
import java.io.File
import java.nio.file.Files

/** A project in a new folder holding [files] (path from the root to text), opened by the host. */
fun openProject(files: Map<String, String>): Project {
    // Parent folders are made first, so nested paths such as "resources/views/page.blade.php" can
    // be written; writeText does not create them.
    val dir = Files.createTempDirectory("laravel").toFile()
    files.forEach { (path, text) -> dir.resolve(path).apply { parentFile.mkdirs() }.writeText(text) }
    return Host.openProject(dir)
}

/** A PHP file of the project at [path], built from [elements], written and put into the project's index. */
fun Project.phpFile(path: String, vararg elements: PsiElement): PhpFile {
    // The file must exist on disk before findFileByPath, which returns null for a missing path and
    // would make the !! throw.
    val file = File(basePath, path).apply { parentFile.mkdirs(); createNewFile() }
    // The built text is written back so the disk matches the tree, and the file is added to the
    // index so lookups in other files can find its classes.
    return PhpFile(this, LocalFileSystem.getInstance().findFileByPath(file.path)!!, elements.toList())
        .also { file.writeText(it.text); PhpIndex.getInstance(this).files += it }
}

/** An editor of the file, its caret [delta] characters after where [marker] starts in the file's text. */
fun PsiFile.editorAt(marker: String, delta: Int = 0): Editor =
    EditorFactory.getInstance().createEditor(DocumentImpl(text, false), project).apply {
        // Only the first occurrence of the marker counts, so the marker should be unique in the
        // text; a missing marker fails with the whole text in the message.
        caretModel.moveToOffset(text.indexOf(marker).also { require(it >= 0) { "no '$marker' in $text" } } + delta)
    }

/** The registered intention of the class [T]. */
inline fun <reified T> intention(): T = Host.extensions<Any>("com.intellij.intentionAction").filterIsInstance<T>().single()

/** Runs the intention as the host does when the user picks it at the editor's caret: on the UI thread, if it is available there. */
fun IntentionAction.runOn(editor: Editor, file: PsiFile): Boolean {
    // invokeAndWait blocks until the block has run, so the flag is set before it is returned.
    var available = false
    EventQueue.invokeAndWait {
        available = isAvailable(file.project, editor, file)
        // invoke runs only when isAvailable said yes, as the host would do.
        if (available) invoke(file.project, editor, file)
    }
    return available
}

/**
 * The text is put between single quotes as it is, without escaping.
 */
fun literal(text: String) = StringLiteralExpression("'$text'")

/** The PHP array of [items]; a pair's key is a string. */
fun array(vararg items: Any): ArrayCreationExpression =
    ArrayCreationExpression(items.map { if (it is Pair<*, *>) ArrayHashElement(literal(it.first as String), it.second as PsiElement) else it as PsiElement })

/** The start of a PHP file, in [namespace], importing [uses]. */
fun phpHead(namespace: String, vararg uses: String): Array<PsiElement> =
    arrayOf(LeafPsiElement("<?php\n\n"), PhpNamespace(namespace), *uses.map { PhpUse(it) }.toTypedArray())
