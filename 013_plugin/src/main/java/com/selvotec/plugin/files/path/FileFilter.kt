package com.selvotec.plugin.files.path

/** Picks the files to offer and how each is shown; null leaves a file out. */
fun interface FileFilter {
    fun show(path: String): String?
}

/** Every file, as it is. */
class PlainFileFilter private constructor() : FileFilter {
    override fun show(path: String) = path

    companion object {
        @JvmField
        val INSTANCE = PlainFileFilter()
    }
}

/** The files whose names end with [suffix], shown without it ("users/index" for "users/index.blade.php"). */
class SuffixedFileFilter(private val suffix: String) : FileFilter {
    /**
     * A path without the suffix is left out: "x.php" with ".blade.php" gives null.
     */
    override fun show(path: String) = if (path.endsWith(suffix)) path.removeSuffix(suffix) else null
}
