package com.selvotec.plugin.generation.codeGenerators

/** Makes the files of one generation run. */
fun interface CodeGenerator {
    /**
     * The output goes into the project's files; nothing is returned to the caller.
     */
    fun generateCode()
}
