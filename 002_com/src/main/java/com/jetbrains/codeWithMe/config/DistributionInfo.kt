/*
 * Serializable record of a distribution: client and JRE builds, patch URLs, components, optional
 * extra files, checksum and signature.
 */
package com.jetbrains.codeWithMe.config

import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent when decoding; clientUrl and jrePatchUrl still
 * serialize, but Kotlin code that references them fails to compile.
 */
@Serializable
data class DistributionInfo(
    val clientBuild: String,
    val jreBuild: String,
    @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
    val clientUrl: String,
    val clientPatchUrl: String?,
    @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
    val jrePatchUrl: String?,
    val components: Set<Component>,
    val extraFiles: List<ExtraFile>? = null,
    val checksum: String? = null,
    val signature: String? = null
)
