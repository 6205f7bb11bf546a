package com.selvotec.plugin.packages.inertia

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.files.path.FileFilter
import com.selvotec.plugin.files.path.LaravelPathCompletion
import com.selvotec.plugin.files.path.RecursiveFileTraverser

/** Offers the Inertia pages: the files of resources/js/Pages without their extension ("Users/Index"). */
class InertiaPagesCompletion :
    StringCompletion by LaravelPathCompletion({ listOf("resources/js/Pages") }, RecursiveFileTraverser.INSTANCE, FileFilter { it.substringBeforeLast('.') })
