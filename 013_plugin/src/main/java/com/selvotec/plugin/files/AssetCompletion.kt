package com.selvotec.plugin.files

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.files.path.LaravelPathCompletion
import com.selvotec.plugin.files.path.PlainFileFilter
import com.selvotec.plugin.files.path.RecursiveFileTraverser

/** Offers the files of the project's public folder, as `asset()` takes them. */
class AssetCompletion : StringCompletion by LaravelPathCompletion({ listOf("public") }, RecursiveFileTraverser.INSTANCE, PlainFileFilter.INSTANCE)
