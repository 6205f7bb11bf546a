package com.selvotec.plugin.helperCodeGeneration.methods

/** A parameter of a generated method; [fixedType] is its types, or null for none. */
data class MethodParameter(val name: String, val fixedType: List<String>?, val isVariadic: Boolean, val default: DefaultValueInfo)
