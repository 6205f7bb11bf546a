/*
 * Holds one connection's settings as an immutable serializable record, where only name, title,
 * kind, source and target are required.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Decoding treats defaulted properties as optional, so input without secure yields false and input
 * without host yields null.
 */
@Serializable
data class ConnectionConfig(
    val name: String,
    val title: String,
    val kind: ClientKind,
    val host: String? = null,
    val path: String? = null,
    val source: RuntimeFlags,
    val target: RuntimeFlags,
    val secure: Boolean = false,
    val routes: List<RuntimeFlags>? = null,
    val fallback: RuntimeFlags? = null,
    val auth: Auth? = null,
    val tags: Set<Tag>? = null,
    val enabled: Boolean? = null,
    val note: String? = null,
    val headers: Map<String, String>? = null,
    val region: String? = null,
    val verbose: Boolean? = null,
)
