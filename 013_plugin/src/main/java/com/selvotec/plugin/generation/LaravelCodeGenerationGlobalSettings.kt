package com.selvotec.plugin.generation

import com.intellij.openapi.components.service

/** The code generation settings shared by all projects that don't use their own: new-model settings and remembered values. */
class LaravelCodeGenerationGlobalSettings private constructor(private val values: LaravelCodeGeneration) : GenerationValues by values {
    /**
     * The no-argument constructor lets service() create the shared instance, backed by a new
     * LaravelCodeGeneration.
     */
    constructor() : this(LaravelCodeGeneration())

    val newModel get() = values.newModel

    companion object {
        fun getInstance(): LaravelCodeGenerationGlobalSettings = service()
    }
}
