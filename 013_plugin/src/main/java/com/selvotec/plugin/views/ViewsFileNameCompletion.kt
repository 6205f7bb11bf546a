/*
 * Turns the Blade files under resources/views, found recursively by their .blade.php suffix, into
 * dotted view names by replacing each / in the path with a dot. viewNames() is shared with the
 * view references, and the completion exists only as its INSTANCE.
 */
package com.selvotec.plugin.views

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.files.path.LaravelPathCompletion
import com.selvotec.plugin.files.path.RecursiveFileTraverser
import com.selvotec.plugin.files.path.SuffixedFileFilter

/**
 * Built once when the file loads and reused by every call.
 */
private val viewFiles = LaravelPathCompletion({ listOf("resources/views") }, RecursiveFileTraverser.INSTANCE, SuffixedFileFilter(".blade.php"))

/** The project's views by name: "admin.users" for resources/views/admin/users.blade.php. */
internal fun viewNames(context: CompletionContext) =
    viewFiles.getVariants(context).map { LookupElementBuilder.create(it.lookupString.replace('/', '.')) }

/** Offers the names of the project's views. */
class ViewsFileNameCompletion private constructor() : StringCompletion {
    override fun getVariants(context: CompletionContext) = viewNames(context)

    companion object {
        @JvmField
        val INSTANCE = ViewsFileNameCompletion()
    }
}
