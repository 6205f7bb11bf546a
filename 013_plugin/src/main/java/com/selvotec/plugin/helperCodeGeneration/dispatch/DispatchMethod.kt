package com.selvotec.plugin.helperCodeGeneration.dispatch

import com.selvotec.plugin.helperCodeGeneration.methods.MethodParameter

/** A magic method: its name, the parameters it takes beyond the class's constructor parameters, its return type. */
data class DispatchMethod(val name: String, val additionalParameters: List<MethodParameter>, val returnType: String)
