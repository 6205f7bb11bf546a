package com.selvotec.plugin.files.path

import com.intellij.openapi.vfs.VirtualFile

/** Lists the files of a folder as paths from it ("a/b.php"). */
fun interface FileTraverser {
    fun files(directory: VirtualFile): List<String>
}

/** The files right in the folder. */
class PlainFileTraverser private constructor() : FileTraverser {
    /**
     * Folders are skipped, not entered.
     */
    override fun files(directory: VirtualFile) = directory.children.filter { !it.isDirectory }.map { it.name }

    companion object {
        @JvmField
        val INSTANCE = PlainFileTraverser()
    }
}

/** The files in the folder and in all folders below it. */
class RecursiveFileTraverser private constructor() : FileTraverser {
    /**
     * Paths are joined with "/" on every OS, so c.php in a/b gives "a/b/c.php". Folders themselves
     * are never listed.
     */
    override fun files(directory: VirtualFile): List<String> = directory.children.flatMap { child ->
        if (child.isDirectory) files(child).map { "${child.name}/$it" } else listOf(child.name)
    }

    companion object {
        @JvmField
        val INSTANCE = RecursiveFileTraverser()
    }
}
