/*
 * One serializable entry: a required key plus optional text fields.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Decoding requires only key; absent fields default to null.
 */
@Serializable
data class ConfigEntry(
    val key: String,
    val label: String? = null,
    val value: String? = null,
    val description: String? = null,
    val url: String? = null,
    val extra: String? = null
)
